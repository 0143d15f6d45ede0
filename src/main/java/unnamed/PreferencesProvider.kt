package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Hands out the app's default SharedPreferences (the file PreferenceManager would use).
 */
object PreferencesProvider {

    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
