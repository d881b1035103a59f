// Stand-in for the ad network's reward item, granted when a rewarded ad has been watched.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
