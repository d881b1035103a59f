// Stand-in for the ad network's rewarded ad: there is no ad network here. A load reports loaded on
// the main thread while the device has a network, and failed (code 2) otherwise; showing a loaded
// ad grants its reward at once and closes it.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c_2;

public class c {
    private final Context context;
    private d listener;
    private boolean loaded;

    public c(Context context) {
        this.context = context;
    }

    /** Sets the listener. */
    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads an ad for the ad unit. */
    public void a(String adUnitId, c_2 request) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                if (listener == null) return;
                if (online) listener.c(); else listener.a(2);
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            listener.a(new b());
            listener.b();
        }
    }
}
