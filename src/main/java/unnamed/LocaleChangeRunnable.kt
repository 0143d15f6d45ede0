/*
 * Wraps one locale check as a Runnable so that the check can be posted and run later.
 */
package unnamed

import android.content.Context

/**
 * Posted from BaseActivity.onResume: brings the resumed activity to the app's locale if it was
 * changed while the activity was in the background.
 */
class LocaleChangeRunnable(
    private val localizationDelegate: LocalizationDelegate,
    private val context: Context
) : Runnable {

    override fun run() {
        localizationDelegate.checkLocaleChange(context)
    }
}
