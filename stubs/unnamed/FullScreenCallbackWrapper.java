// Stand-in for AdMob's internal wrapper that hands a FullScreenContentCallback to the ad service.
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackWrapper {
    public final FullScreenContentCallback callback;

    public FullScreenCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
