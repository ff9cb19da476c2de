/*
 * Stores excluded package names as a string set in the private "recommendation" preferences.
 */
package recommendations

import android.content.Context
import app.core.AppContextHolder

/** The apps the user asked not to be offered again. */
object RecommendationFilter {
    private const val KEY = "excluded_packages"

    /**
     * Returns an empty list when no application context is held or nothing has been excluded.
     */
    fun excludedPackages(): List<String?> =
        AppContextHolder.context?.let { prefs(it).getStringSet(KEY, null)?.toList() }.orEmpty()

    fun exclude(context: Context, packageName: String) {
        val prefs = prefs(context)
        // Writes a new set instead of changing the one returned by getStringSet; a duplicate
        // package leaves the set unchanged.
        prefs.edit().putStringSet(KEY, prefs.getStringSet(KEY, emptySet())!! + packageName).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("recommendation", Context.MODE_PRIVATE)
}
