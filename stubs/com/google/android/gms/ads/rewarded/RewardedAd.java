// Stand-in for AdMob's com.google.android.gms.ads.rewarded.RewardedAd (never loaded here).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
