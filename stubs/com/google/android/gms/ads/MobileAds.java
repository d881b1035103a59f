// Stand-in for the ad network's entry point: starting the service only logs it (tag "Ads"), and
// each rewarded ad it gives is the stand-in in reward/RewardedVideoAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "started for " + appId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
