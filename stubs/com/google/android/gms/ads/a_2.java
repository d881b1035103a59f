// Stand-in for the ad network's interstitial listener.
package com.google.android.gms.ads;

public interface a_2 {
    /** The ad has loaded. */
    void a();

    /** The ad failed to load, with an error code. */
    void a(int errorCode);

    void b();

    void c();

    void d();
}
