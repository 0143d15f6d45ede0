/*
 * Wraps the default SharedPreferences of the application context for string reads and writes.
 */
package unnamed

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication

/**
 * The app's key-value store: draft sessions as JSON under their folder name, and the chosen
 * language (LOCATE_* keys). It is the file PreferenceManager.getDefaultSharedPreferences returns.
 */
object PrefsHelper {

    /**
     * Looked up on every access rather than cached.
     */
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(FilterPictureApplication.appContext)

    /**
     * The elvis covers a null from the platform call, so callers always get a non-null string.
     */
    fun getString(key: String, default: String): String =
        preferences.getString(key, default) ?: default

    fun saveString(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply()
    }
}
