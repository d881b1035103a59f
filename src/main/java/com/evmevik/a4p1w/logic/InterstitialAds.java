package com.evmevik.a4p1w.logic;

import android.content.Context;

import com.evmevik.a4p1w.R;
import com.evmevik.a4p1w.data.GameRepository;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

public class InterstitialAds {
    private com.google.android.gms.ads.g interstitialAd;

    /**
     * Loads only when the ad flag is set, which is the default unless turned off.
     */
    private void loadInterstitial(final Context context) {
        AdPreferences adPreferences = new AdPreferences();
        boolean isAdShown = adPreferences.isAdShown(context);

        if (isAdShown) {
            interstitialAd = new com.google.android.gms.ads.g(context);
            interstitialAd.a(context.getString(R.string.interstitial_ad));
            interstitialAd.a(new a_2() {
                @Override
                public void a() {
                    interstitialAd.a();
                }

                @Override
                public void a(int i) {
                }

                @Override
                public void b() {
                }

                @Override
                public void c() {
                }

                @Override
                public void d() {
                }
            });

            c_2 adRequest = new c_2.a().a();
            interstitialAd.a(adRequest);
        }
    }

    /**
     * Only even levels load an ad; level 4 does, level 5 does not. The level is stored either way.
     * Returns false when the level is outside 0..200.
     */
    public boolean onLevelCompleted(Context context, int level) {
        if (level % 2 == 0) {
            loadInterstitial(context);
        }
        GameRepository repository = new GameRepository(context);
        return repository.setLevel(level);
    }
}
