/*
 * Builds a default AdMob request with no targeting or extras set.
 */
package com.evmevik.a4p1w.logic;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }
}
