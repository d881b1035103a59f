// Stand-in for the ad network's interstitial ad: there is no ad network here. A load reports
// loaded on the main thread; showing the loaded ad only logs it (tag "Ads").
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class g {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.a();
            }
        });
    }

    /** Shows the loaded ad. */
    public void a() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "interstitial shown: " + adUnitId);
        }
    }
}
