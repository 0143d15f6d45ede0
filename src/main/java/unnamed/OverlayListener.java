package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every callback may cross a binder boundary, so each can throw RemoteException.
 */
public interface OverlayListener extends IInterface {
    void onCode(int code) throws RemoteException;

    void onFinish() throws RemoteException;

    void onItem(ErrorInfo endpoint) throws RemoteException;
}
