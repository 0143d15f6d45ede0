// Stand-in for AdMob's com.google.android.gms.ads.appopen.AppOpenAd: load() never yields an
// ad; the callback gets a LoadAdError on the main thread.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // Always fails; AdMob's load may deliver an ad to onAdLoaded.
        AdLoadCallback.reportNoFill(callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
