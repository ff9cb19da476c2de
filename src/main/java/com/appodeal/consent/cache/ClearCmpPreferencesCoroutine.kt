/*
 * Logs the call, then removes every key from the CMP preferences through one edit, clear and apply
 * chain.
 */
package com.appodeal.consent.cache

import com.appodeal.ads.ext.logInternal

suspend fun PrivacyPreferences.clearCmpPreferences() {
    logInternal("SDK", "[PrivacyPreferences] - clearCmpPreferences")
    cmpPreferences.edit()
        .clear()
        .apply()
}
