// Stand-in for AdMob's internal app-open ad (the AppOpenAd that a load hands over: its remote
// delegate and the holder of its full-screen callback). Never created here, since no ad loads.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.IObjectWrapper;

public class AppOpenAdImpl extends AppOpenAd {
    public static final class ContentHolder {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    /** The ad service's side of the ad. */
    public interface Delegate {
        void show(IObjectWrapper activity, ContentHolder contentHolder) throws RemoteException;
    }

    public final Delegate delegate;
    public final ContentHolder contentHolder = new ContentHolder();

    public AppOpenAdImpl(Delegate delegate) {
        this.delegate = delegate;
    }
}
