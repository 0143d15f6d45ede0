package unnamed

import com.google.android.gms.tasks.OnFailureListener

/**
 * A task's failure listener, which TaskFailureRunnable calls with the failure.
 */
class EventSource(@JvmField val listener: OnFailureListener)
