/*
 * Reads and writes the saved app locale as a language tag in the default shared preferences.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager
import java.util.Locale

/**
 * The app's locale, kept in the app's SharedPreferences as a language tag. [getLanguage] is the
 * device's language, used until the app has a locale of its own.
 */
object LocaleHelper {

    private const val KEY_APP_LATEST_LOCALE = "APP_LATEST_LOCALE"

    fun getLanguage(context: Context): Locale = Locale.getDefault()

    /** The locale the app uses, or null when none is saved yet. */
    fun getAppLatestLocale(context: Context): Locale? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_APP_LATEST_LOCALE, null)
            ?.let { Locale.forLanguageTag(it) }

    fun setAppLatestLocale(context: Context, locale: Locale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_APP_LATEST_LOCALE, locale.toLanguageTag())
            .apply()
    }
}
