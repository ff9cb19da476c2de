/*
 * Keeps the ad settings and full-screen ad pacing in one private preferences file. The parsed
 * config is cached in memory. getSnapshot fills the cache from the stored "ads_config" text on
 * first use, update replaces it without saving anything, and saveConfig writes text and drops the
 * cache so the next read parses again. The lastShownTime and shownCount counters go straight to
 * preferences on every read and write.
 */
package settings

import android.content.Context

/**
 * The ads settings, kept in SharedPreferences: the "ads_config" snapshot saved from remote config
 * (update() lays another over it for this process) and the full-screen ad counters.
 */
class SettingsManager(context: Context) {
    private val prefs = context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE)
    private var snapshot: SettingsSnapshot? = null

    /** When a full-screen ad was last shown (ms); 0 lets the next one show at once. */
    var lastShownTime: Long
        get() = prefs.getLong("last_shown_time", 0L)
        set(value) = prefs.edit().putLong("last_shown_time", value).apply()

    /** Full-screen ads shown in the current interval; 0 lets the next one show. */
    var shownCount: Int
        get() = prefs.getInt("shown_count", 0)
        set(value) = prefs.edit().putInt("shown_count", value).apply()

    fun saveConfig(key: String, json: String?) {
        prefs.edit().putString(key, json).apply()
        // Dropping the cache also discards any snapshot set by update, so after a save the stored
        // text wins.
        snapshot = null
    }

    fun update(snapshot: SettingsSnapshot) {
        this.snapshot = snapshot
    }

    fun getSnapshot(): SettingsSnapshot? =
        snapshot ?: prefs.getString("ads_config", null)?.let { SettingsSnapshot.Parser.parse(it) }?.also { snapshot = it }

    /**
     * A missing or unparsable config counts as disabled, and so does a placement the config does
     * not list.
     */
    fun isEnabled(placement: String) = getSnapshot()?.isEnabled(placement) == true

    fun isFeatureEnabled(feature: String) = getSnapshot()?.isFeatureEnabled(feature) == true

    /** Whether the ad library has shown [placement] (it records that under "shown_<placement>"). */
    fun isShown(placement: String) = prefs.getBoolean("shown_$placement", false)

    /** Results are told by snackbar (first) or toast, as the config says. */
    fun useSnackbar() = getSnapshot()?.details?.useSnackbar == true

    fun useToast() = getSnapshot()?.details?.useToast == true

    /**
     * A screen opened over the app (language, more apps, a reward result) restarts the full-screen
     * ad interval: no ad right on return.
     */
    fun onScreenOpened() {
        lastShownTime = System.currentTimeMillis()
    }

    companion object {
        var instance: SettingsManager? = null
    }
}
