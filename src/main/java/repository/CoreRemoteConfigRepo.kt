/*
 * Reads start-up switches from remote config on every access, so each call sees the values active
 * at that moment.
 */
package repository

import app.introduction.pageNumbers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray

/**
 * The app's start-up and cross-promotion switches, read from remote config. Unset flags are false.
 */
class CoreRemoteConfigRepo(private val remoteConfig: FirebaseRemoteConfig) {
    val isAdsEnabled: Boolean
        get() = remoteConfig.getBoolean("is_ads_enabled")

    /** Shows the recommended-app sheet on the main screen when ads are off. */
    val isFeatureEnabled: Boolean
        get() = remoteConfig.getBoolean("is_recommendation_dialog_enabled")

    fun isLanguageScreenForced() = remoteConfig.getBoolean("is_language_screen_forced")

    fun isLanguageScreenEnabled() = remoteConfig.getBoolean("is_language_screen_enabled")

    fun isIntroForced() = remoteConfig.getBoolean("is_intro_forced")

    fun isIntroEnabled() = remoteConfig.getBoolean("is_intro_enabled")

    /** 1-based slide numbers from "intro_slide_numbers" (a JSON array); every slide when unset or invalid. */
    fun introSlideNumbers(): List<Int> = runCatching {
        val json = JSONArray(remoteConfig.getString("intro_slide_numbers"))
        // A non-integer entry makes getInt throw, which falls back to pageNumbers, as does an
        // empty array. For example, "[1,3]" gives [1, 3].
        List(json.length()) { json.getInt(it) }
    }.getOrNull()?.takeIf { it.isNotEmpty() } ?: pageNumbers

    fun showMoreAppsInApp() = remoteConfig.getBoolean("show_more_apps_in_app")

    /**
     * Returns an empty string when the key is unset, as remote config does for any missing string.
     */
    fun getMoreAppsUrl(): String = remoteConfig.getString("more_apps_url")
}
