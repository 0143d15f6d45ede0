package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes 3, 2 and 1 for onItem, onCode and onFinish must match the receiving side.
 */
public final class RewardedAdLoadCallbackProxy extends BaseProxy implements OverlayListener {
    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void onItem(ErrorInfo errorInfo) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtil.write(parcel, errorInfo);
        call(3, parcel);
    }

    @Override
    public final void onCode(int i) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeInt(i);
        call(2, parcel);
    }

    @Override
    public final void onFinish() throws RemoteException {
        call(1, obtainData());
    }
}
