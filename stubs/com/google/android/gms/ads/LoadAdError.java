// Stand-in for AdMob's com.google.android.gms.ads.LoadAdError: what every load callback gets
// here, since no ad is ever loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every stand-in load reports: there is no ad service on this host. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: no ad service is available.",
                MobileAds.ERROR_DOMAIN);
    }
}
