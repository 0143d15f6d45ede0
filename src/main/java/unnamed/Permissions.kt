package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a screen's coroutine work on its lifecycle scope (cancelled when it is destroyed): launch
 * starts at once; launchRequest, for work that asks the user for permissions, runs while the
 * screen is resumed, since only a resumed screen can show the system's permission dialog.
 */
class Permissions private constructor(private val activity: ComponentActivity) {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        activity.lifecycleScope.launch(block = block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit): Job =
        activity.lifecycleScope.launchWhenResumed(block)

    companion object {
        fun with(activity: ComponentActivity): Permissions = Permissions(activity)
    }
}
