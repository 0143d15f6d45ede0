// Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAd: load() never
// yields an ad; the callback gets a LoadAdError on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Never loads; AdMob's version can hand an ad to onAdLoaded.
        AdLoadCallback.reportNoFill(callback);
    }

    public abstract void show(Activity activity);
}
