/*
 * A thin wrapper over the private "app_preferences" file for boolean flags; prefs() exposes the
 * file for other reads.
 */
package prefs

import android.content.Context

/** The app's own flags (packs unlocked and the like), kept in SharedPreferences. */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun prefs() = prefs

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    /**
     * apply writes to disk asynchronously, while later reads see the new value at once.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
