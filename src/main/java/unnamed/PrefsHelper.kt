package unnamed

import android.content.SharedPreferences
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication

/**
 * The app's key-value store: draft sessions as JSON under their folder name, and the chosen
 * language (LOCATE_* keys). It is the same file that PreferencesProvider.get returns.
 */
object PrefsHelper {

    val preferences: SharedPreferences
        get() = PreferencesProvider.get(FilterPictureApplication.appContext)

    fun getString(key: String, default: String): String =
        preferences.getString(key, default) ?: default

    fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
