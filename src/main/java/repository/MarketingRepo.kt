/*
 * Persists onboarding and install flags in the private "marketing" preferences. Every getter reads
 * the file directly, so no state is cached.
 */
package repository

import android.content.Context

/**
 * The user's progress through onboarding, kept in preferences.
 */
class MarketingRepo(context: Context) {
    private val prefs = context.getSharedPreferences("marketing", Context.MODE_PRIVATE)

    fun markViewed() = prefs.edit().putBoolean(KEY_INTRO_COMPLETED, true).apply()

    fun isIntroCompleted() = prefs.getBoolean(KEY_INTRO_COMPLETED, false)

    /** Records that the user shared the app. */
    fun shareApp() = prefs.edit().putBoolean("app_shared", true).apply()

    /** Keeps [language] (a language code) as the user's choice. */
    fun markLanguageSelected(language: String) =
        prefs.edit().putBoolean(KEY_LANGUAGE_SELECTED, true).putString(KEY_LANGUAGE, language).apply()

    /** The chosen language's code, if any: the app start applies it (app.locale.applyLanguage). */
    fun selectedLanguage(): String? = prefs.getString(KEY_LANGUAGE, null)

    /**
     * Set only by markLanguageSelected, together with the language code.
     */
    fun isLanguageSelected() = prefs.getBoolean(KEY_LANGUAGE_SELECTED, false)

    /** Records how the last skin install ended. */
    fun setInstallResult(success: Boolean) = prefs.edit().putBoolean(KEY_INSTALL_SUCCESS, success).apply()

    /**
     * Defaults to false, so an install that was never recorded does not count as a success.
     */
    fun isSuccess() = prefs.getBoolean(KEY_INSTALL_SUCCESS, false)

    /**
     * The default of true means an unrecorded install counts as neither success nor error. A
     * stored true reads as success; a stored false reads as error.
     */
    fun isError() = !prefs.getBoolean(KEY_INSTALL_SUCCESS, true)

    /** Nothing to refresh: the state is read from the preferences on each call. */
    fun refresh() {}

    private companion object {
        const val KEY_INTRO_COMPLETED = "intro_completed"
        const val KEY_LANGUAGE_SELECTED = "language_selected"
        const val KEY_INSTALL_SUCCESS = "install_success"
        const val KEY_LANGUAGE = "language"
    }
}
