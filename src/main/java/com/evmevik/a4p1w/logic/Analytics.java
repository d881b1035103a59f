/*
 * Sends a Firebase Analytics select_content event carrying an item id, name and content type. The
 * call runs on AsyncTask's shared background executor, so the calling thread does not wait for
 * Firebase.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    private static final String TAG = "f";

    public static void logItemSelected(final Context context,
                                       final String itemId, final String itemName, final String contentType) {

        // Any exception is logged under tag "f" and dropped, so callers never learn of a failure.
        // String.valueOf turns a null message into the text "null".
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
