package com.evmevik.a4p1w.logic;

import com.google.android.gms.ads.c_2;

public class AdRequestFactory {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public c_2 createAdRequest() {
        c_2 adRequest = new c_2.a().a();
        return adRequest;
    }
}
