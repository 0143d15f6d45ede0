/*
 * A request is assembled with the builder, frozen by build, and answered by the suspending
 * request. request registers a one-time launcher under a fresh key and unregisters it whether the
 * answer arrives or the coroutine is cancelled. If anything is denied, the rationale toast is
 * shown when one is set.
 */
package unnamed

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Builds a runtime-permission request for an activity: the permissions to ask for and the
 * message shown when the user rejects one of them.
 */
open class DefaultPermissionRequestBuilder(private val activity: ComponentActivity) {

    var permissions: Array<String> = emptyArray()

    @StringRes
    var rationale: Int = 0

    fun rationale(@StringRes message: Int): DefaultPermissionRequestBuilder = apply { rationale = message }

    fun permissions(vararg permissions: String): DefaultPermissionRequestBuilder =
        apply { this.permissions = arrayOf(*permissions) }

    /**
     * Copies the array, so later changes to the builder do not reach a request already built.
     */
    fun build(): PermissionRequest = PermissionRequest(activity, permissions.copyOf(), rationale)
}

/**
 * The answer to a PermissionRequest; denied lists what the user did not grant.
 */
class PermissionResult(val denied: List<String>) {
    val isGranted: Boolean
        get() = denied.isEmpty()
}

/**
 * Asks Android for the permissions not granted yet (through the activity's result registry) and
 * resumes with the answer; permissions already held are answered at once without a dialog.
 */
class PermissionRequest(
    private val activity: ComponentActivity,
    private val permissions: Array<String>,
    @StringRes private val rationale: Int
) {

    suspend fun request(): PermissionResult = suspendCancellableCoroutine { continuation ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            continuation.resume(PermissionResult(emptyList()))
            return@suspendCancellableCoroutine
        }
        // lateinit, because the result callback refers to the very launcher it is registered with.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // The shared counter gives each request its own key, so two requests at once do not
        // collide in the registry. A launcher registered without a lifecycle has to be
        // unregistered by hand.
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + requestCounter.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { answers ->
            launcher.unregister()
            // A permission missing from the answer counts as denied. Example: asking for [A, B]
            // with A already held launches only B; the answer {B=false} gives denied [B], plus the
            // toast when rationale is set.
            val denied = missing.filter { answers[it] != true }
            if (denied.isNotEmpty() && rationale != 0) {
                Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show()
            }
            // After cancellation the coroutine is no longer active, so it is never resumed a
            // second time.
            if (continuation.isActive) continuation.resume(PermissionResult(denied))
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        val requestCounter = AtomicInteger()
    }
}
