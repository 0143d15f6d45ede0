/*
 * Compares the saved app locale with the one the activity started with, and recreates the activity
 * when they differ.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.util.Locale

/**
 * Keeps [activity] in the app's locale: it remembers the locale the activity was created with, and
 * recreates the activity (whose new context then carries the saved locale, see BaseActivity) when
 * the app's locale is changed through it or was changed elsewhere meanwhile.
 */
class LocalizationDelegate(private val activity: Activity) {

    private var currentLocale: Locale? = null

    fun onCreate() {
        // Must run before any check. Otherwise currentLocale is null, and the first saved locale
        // always triggers a recreate.
        currentLocale = LocaleHelper.getAppLatestLocale(activity) ?: LocaleHelper.getLanguage(activity)
    }

    /** Saves [locale] as the app's locale and applies it to the activity. */
    fun setLocale(context: Context, locale: Locale) {
        LocaleHelper.setAppLatestLocale(context, locale)
        checkLocaleChange(context)
    }

    /** Recreates the activity when the saved locale is not the one it was created with. */
    fun checkLocaleChange(context: Context) {
        // No saved locale means there is nothing to apply, so the activity stays as it is. For
        // example, if the activity was created with en and fr is then saved, fr differs, so the
        // activity is recreated.
        val latestLocale = LocaleHelper.getAppLatestLocale(context) ?: return
        if (latestLocale != currentLocale) {
            currentLocale = latestLocale
            activity.recreate()
        }
    }
}
