// Stand-in for Appodeal: compile surface only.
package com.appodeal.consent.cache

object PrivacyPreferencesInitializer
