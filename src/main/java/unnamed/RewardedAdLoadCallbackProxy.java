/*
 * Forwards each IRewardedAdLoadCallback call as a Parcel through the IBinder given to BaseProxy,
 * which also receives the interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes 3, 2 and 1 for onAdLoadError, onAdLoadErrorCode and onAdLoaded must match the
 * receiving side.
 */
public final class RewardedAdLoadCallbackProxy extends BaseProxy implements IRewardedAdLoadCallback {
    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void onAdLoadError(ErrorInfo errorInfo) throws RemoteException {
        Parcel parcel = obtainData();
        // ErrorInfo is written through ParcelUtil, so the receiving side must read it with the
        // same layout.
        ParcelUtil.write(parcel, errorInfo);
        call(3, parcel);
    }

    @Override
    public final void onAdLoadErrorCode(int code) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeInt(code);
        call(2, parcel);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        // onAdLoaded carries no arguments, so only the Parcel from obtainData is sent.
        call(1, obtainData());
    }
}
