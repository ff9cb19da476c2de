/*
 * Holds PrivacyPreferencesInitializer inside a lazy value, so it is resolved on the first read of
 * preferencesLazy.
 */
package com.appodeal.consent.cache

object PrivacyPreferencesHolder {

    val preferencesLazy = lazy { PrivacyPreferencesInitializer }
}
