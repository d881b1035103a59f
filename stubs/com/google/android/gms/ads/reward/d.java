// Stand-in for the ad network's rewarded-ad listener.
package com.google.android.gms.ads.reward;

public interface d {
    void a();

    /** The ad failed to load, with an error code. */
    void a(int errorCode);

    /** The user earned the reward. */
    void a(b reward);

    /** The ad was closed. */
    void b();

    /** The ad has loaded. */
    void c();

    void d();

    void e();

    void f();
}
