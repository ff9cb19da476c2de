/*
 * Builds a JSON object from the IAB preference entries whose keys contain this data's consent
 * string, and returns null when there is no consent string.
 */
package com.appodeal.consent.cache

import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.ext.jsonObject
import org.json.JSONObject

suspend fun IabConsentData.getIabConsentJson(preferences: PrivacyPreferences): JSONObject? {
    logInternal("SDK", "[PrivacyPreferences] - getIabConsent: $status")
    val prefix = consentString ?: return null
    val json = jsonObject {
        val candidates = preferences.iabPreferences.all.filterKeys { it.contains(prefix) }
        candidates.forEach { (k, v) -> k hasValue v }
    }
    // An object with no matching keys also becomes null, so callers only need to handle null for a
    // missing result.
    return json.takeIf { it.length() > 0 }
}
