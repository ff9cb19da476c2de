package com.appodeal.consent.cache

import androidx.appcompat.widget.m_2

suspend fun PrivacyPreferences.clearCmpPreferences() {
    m_2.d("[PrivacyPreferences] - clearCmpPreferences")
    // Removes every key in cmpPreferences; apply() persists asynchronously and reports no failure.
    cmpPreferences.edit()
        .clear()
        .apply()
}
