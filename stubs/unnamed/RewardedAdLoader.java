// Stand-in for AdMob's internal rewarded-ad loader: the context, the unit id and the bound ad
// service. The service here is a local one that fills no request: each load fails on the main
// thread with a LoadAdError.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public final class RewardedAdLoader {
    public interface Service {
        void loadAd(Bundle request, RewardedAdLoadCallbackWrapper callback) throws RemoteException;
    }

    public final Context context;
    public final String adUnitId;
    public final Service service;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.service = (request, callback) -> new Handler(Looper.getMainLooper())
                .post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
