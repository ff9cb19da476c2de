/*
 * Parses the ads config JSON into typed settings and answers placement and feature lookups.
 * Parser.parse never throws on bad text: it falls back to an empty object, so every section
 * becomes null or an empty map. A snapshot does not change after it is built; SettingsManager
 * caches one and queries it through isEnabled and isFeatureEnabled.
 */
package settings

import org.json.JSONException
import org.json.JSONObject

/**
 * The ads settings of the "ads_config" remote value, e.g.
 * {"ads_config": {"reset_interval": true}, "details": {"delay_seconds": 2, "cancelable": false,
 * "use_snackbar": true, "use_toast": false}, "placements": {"native_detail": true},
 * "features": {"reward_advanced_feature": true}}.
 */
class SettingsSnapshot(
    val adsConfig: AdsConfig?,
    val details: Details?,
    private val placements: Map<String, Boolean>,
    private val features: Map<String, Boolean>
) {
    /** [resetInterval]: finishing the introduction restarts the full-screen ad interval. */
    class AdsConfig(val resetInterval: Boolean)

    /** Null fields take the callers' defaults (a 1 s delay, a cancelable dialog). */
    class Details(val delaySeconds: Int?, val cancelable: Boolean?, val useSnackbar: Boolean, val useToast: Boolean)

    /** A placement or feature the config does not name is off. */
    fun isEnabled(placement: String) = placements[placement] == true

    fun isFeatureEnabled(feature: String) = features[feature] == true

    object Parser {
        /** Blank or malformed text gives a snapshot with nothing set. */
        fun parse(json: String?): SettingsSnapshot {
            val root = try {
                JSONObject(json.orEmpty())
            } catch (e: JSONException) {
                JSONObject()
            }
            // delay_seconds and cancelable stay null when absent, so callers can tell a missing
            // key from 0 or false. The two use_ flags default to false.
            val details = root.optJSONObject("details")?.let {
                Details(
                    if (it.has("delay_seconds")) it.optInt("delay_seconds") else null,
                    if (it.has("cancelable")) it.optBoolean("cancelable") else null,
                    it.optBoolean("use_snackbar"),
                    it.optBoolean("use_toast")
                )
            }
            return SettingsSnapshot(
                root.optJSONObject("ads_config")?.let { AdsConfig(it.optBoolean("reset_interval")) },
                details,
                flags(root.optJSONObject("placements")),
                flags(root.optJSONObject("features"))
            )
        }

        /**
         * Each key maps to optBoolean, so a value that is neither a boolean nor the text true or
         * false reads as false; e.g. {"a": true, "b": 1} gives a=true and b=false.
         */
        private fun flags(json: JSONObject?): Map<String, Boolean> =
            json?.keys()?.asSequence()?.associateWith { json.optBoolean(it) }.orEmpty()
    }
}
