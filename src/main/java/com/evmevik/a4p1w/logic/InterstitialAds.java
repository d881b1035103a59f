/*
 * Records a completed level. On every even level it may also load an interstitial ad, which shows
 * itself as soon as loading finishes. Ads are loaded only while the ad-shown flag is true, which
 * is its default.
 */
package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.data.GameRepository;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAds {
    private InterstitialAd interstitialAd;

    /**
     * The listener shows the ad from onAdLoaded, so the ad appears some time after this method
     * returns. The other callbacks do nothing, so a failed load is ignored.
     */
    private void loadInterstitial(final Context context) {
        AdPreferences adPreferences = new AdPreferences();
        boolean isAdShown = adPreferences.isAdShown(context);

        if (isAdShown) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });

            interstitialAd.loadAd(new AdRequestFactory().createAdRequest());
        }
    }

    /**
     * For example, level 4 starts an ad load and level 5 does not. The ad load starts before the
     * level is checked. The return value is setLevel's range check, which is true for 0 to 200.
     */
    public boolean onLevelCompleted(Context context, int level) {
        if (level % 2 == 0) {
            loadInterstitial(context);
        }
        GameRepository repository = new GameRepository(context);
        return repository.setLevel(level);
    }
}
