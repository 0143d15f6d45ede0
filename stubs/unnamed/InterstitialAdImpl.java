// Stand-in for AdMob's internal interstitial ad (the InterstitialAd that a load hands over, with
// its remote delegate). Never created here, since no ad is ever loaded.
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdImpl extends InterstitialAd {
    /** The ad service's side of the ad. */
    public interface Delegate {
        void setFullScreenCallback(FullScreenCallbackWrapper callback) throws RemoteException;

        void show(Activity activity) throws RemoteException;
    }

    public final Delegate delegate;

    public InterstitialAdImpl(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void show(Activity activity) {
        try {
            delegate.show(activity);
        } catch (RemoteException e) {
            Logger.e("#007 Could not call remote method.", e);
        }
    }
}
