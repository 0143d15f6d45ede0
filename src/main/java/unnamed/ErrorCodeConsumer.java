package unnamed;

import android.os.RemoteException;

public final class ErrorCodeConsumer implements RemoteConsumer {
    public final int errorCode;

    public ErrorCodeConsumer(final int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * callback must be an IRewardedAdLoadCallback or a ClassCastException is thrown. The code is
     * passed on unchanged.
     */
    @Override
    public final void accept(final Object callback) throws RemoteException {
        ((IRewardedAdLoadCallback)callback).onAdLoadErrorCode(this.errorCode);
    }
}
