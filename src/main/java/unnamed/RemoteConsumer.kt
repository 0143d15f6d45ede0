/*
 * @Throws lets Java callers catch RemoteException from accept.
 */
package unnamed

import android.os.RemoteException

/**
 * Takes an object that may be a binder proxy, so accepting it may throw RemoteException.
 */
interface RemoteConsumer {
    @Throws(RemoteException::class)
    fun accept(callback: Any?)
}
