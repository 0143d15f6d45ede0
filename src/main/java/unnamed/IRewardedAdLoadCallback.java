/*
 * Reports the outcome of loading a rewarded ad: success, or failure given as either a bare error
 * code or an ErrorInfo.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every callback may cross a binder boundary, so each can throw RemoteException.
 */
public interface IRewardedAdLoadCallback extends IInterface {
    void onAdLoadErrorCode(int code) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdLoadError(ErrorInfo error) throws RemoteException;
}
