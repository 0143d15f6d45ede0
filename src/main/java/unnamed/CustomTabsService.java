/*
 * Declares a Binder interface with two calls, newSession and warmup, each returning a boolean.
 * Stub is the service-side base: its constructor registers the object under the descriptor string,
 * and asInterface turns any IBinder into a CustomTabsService, either returning that same object
 * in-process or wrapping a remote binder in Proxy. Proxy marshals each call into a Parcel headed
 * by the same descriptor token and sends it with transaction code 2 for warmup or 3 for
 * newSession. It then rethrows any remote exception and reads back an int, where zero means false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    /**
     * Abstract, so concrete subclasses supply asBinder, newSession and warmup, while Binder
     * provides the IBinder side.
     */
    public static abstract class Stub extends Binder implements CustomTabsService {
        /**
         * Registers this object under the service's descriptor, so asInterface hands it back
         * within this process.
         */
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        public static CustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // Because of the instanceof check, a local object registered under this descriptor
            // that is not a CustomTabsService gets wrapped in a Proxy instead of being cast.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof CustomTabsService))
                    ? new Proxy(binder)
                    : (CustomTabsService) queryLocalInterface;
        }

        public static class Proxy implements CustomTabsService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                // Stays true unless the reply int is exactly 0, so any nonzero value, such as 1 or
                // -1, reads as true.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Flag 0 makes this a two-way call that blocks until the reply parcel is
                    // filled.
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean result = true;
                IBinder callbackBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder, not skipped.
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
