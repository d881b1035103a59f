// Stand-in for the ad network's banner view: there is no ad network here. A request is only logged
// (tag "Ads"); no ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner requested");
    }
}
