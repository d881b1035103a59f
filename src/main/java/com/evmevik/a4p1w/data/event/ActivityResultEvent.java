package com.evmevik.a4p1w.data.event;

import android.content.Intent;

/**
 * Carries an activity result from MainActivity to the bus subscribers. data may be null.
 */
public class ActivityResultEvent {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
