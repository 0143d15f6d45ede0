package unnamed

import android.os.IInterface

/**
 * The client's callback binder, handed to CustomTabsService.newSession.
 */
interface CustomTabsCallback : IInterface
