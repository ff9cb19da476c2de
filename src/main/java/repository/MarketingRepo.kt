package repository

import android.content.Context

/**
 * The user's progress through onboarding, kept in preferences.
 */
class MarketingRepo(context: Context) {
    private val prefs = context.getSharedPreferences("marketing", Context.MODE_PRIVATE)

    fun markViewed() = prefs.edit().putBoolean(KEY_INTRO_COMPLETED, true).apply()

    fun isIntroCompleted() = prefs.getBoolean(KEY_INTRO_COMPLETED, false)

    fun markLanguageSelected() = prefs.edit().putBoolean(KEY_LANGUAGE_SELECTED, true).apply()

    fun isLanguageSelected() = prefs.getBoolean(KEY_LANGUAGE_SELECTED, false)

    private companion object {
        const val KEY_INTRO_COMPLETED = "intro_completed"
        const val KEY_LANGUAGE_SELECTED = "language_selected"
    }
}
