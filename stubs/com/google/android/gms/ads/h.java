// Stand-in for the ad network's entry point: starting the service only logs it (tag "Ads"), and
// each rewarded ad it gives is the stand-in in reward/c.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.c;

public class h {
    /** Starts the ads service for the app id. */
    public static void a(Context context, String appId) {
        Log.i("Ads", "started for " + appId);
    }

    /** Gives the rewarded ad. */
    public static c a(Context context) {
        return new c(context);
    }
}
