// Stand-in for AdMob's internal wrapper that hands a RewardedAdLoadCallback to the ad service.
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadCallbackWrapper {
    private final RewardedAdLoadCallback callback;
    private final RewardedAdLoader loader;

    public RewardedAdLoadCallbackWrapper(RewardedAdLoadCallback callback, RewardedAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
