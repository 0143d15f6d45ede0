// Stand-in for the ads SDK's base of a local binder interface: checks the caller's interface
// token and hands each incoming transaction to dispatch().
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatch(code, data, reply, flags);
    }

    /** Handles one transaction; false when the code is unknown. */
    public abstract boolean dispatch(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
