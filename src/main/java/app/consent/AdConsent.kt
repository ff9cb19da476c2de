/*
 * Classifies the user's ad consent and reports whether ads are turned off. getConsentStatus
 * returns NOT_REQUIRED for premium accounts or when UMP does not require privacy options;
 * otherwise it reads the IAB TCF strings from default shared preferences and tries two purpose
 * sets in turn, falling from ALL to NON_PERSONALIZED to NONE.
 */
package app.consent

import android.content.Context
import android.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import common.KoinViewModelResolver
import flags.FeatureFlags
import mini.moon.ads.AdsDebugConfig

@JvmField
val settingsLazy = lazy { FeatureFlags() }

fun getConsentStatus(context: Context): ConsentStatus {
    // A premium flag in the AppBillingHelper preferences, or any privacy-options status other than
    // REQUIRED, ends the check here without reading TCF data.
    return if (context.getSharedPreferences("AppBillingHelper", 0).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false) || UserMessagingPlatform.getConsentInformation(context).privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
        ConsentStatus.NOT_REQUIRED
    } else {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key reads as an empty string, so the checks below get empty input rather than
        // null.
        val purposeConsents = defaultSharedPreferences.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsents = defaultSharedPreferences.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLegitimateInterests = defaultSharedPreferences.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLegitimateInterests = defaultSharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
        // Vendor 755 in the TCF vendor strings
        val hasVendorConsents = KoinViewModelResolver.hasVendorBit(755, vendorConsents)
        val hasVendorConsentsLegitimateInterests = KoinViewModelResolver.hasVendorBit(755, vendorLegitimateInterests)
        // ALL needs the consent check to pass for purposes 1, 3 and 4 and the
        // consent-or-legitimate-interest check to pass for 2, 7, 9 and 10.
        if (KoinViewModelResolver.hasPurposeConsents(purposeConsents, listOf(1, 3, 4), hasVendorConsents) && KoinViewModelResolver.hasPurposeOrVendorConsents(purposeConsents, purposeLegitimateInterests, hasVendorConsents, listOf(2, 7, 9, 10), hasVendorConsentsLegitimateInterests)) {
            ConsentStatus.ALL
        } else {
            // The same keys are read again and only the consent list shrinks to purpose 1; for
            // example, if 1 passes but 3 fails, the result is NON_PERSONALIZED when the 2, 7, 9,
            // 10 check still passes, else NONE.
            val defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context)
            val purposeConsents2 = defaultSharedPreferences2.getString("IABTCF_PurposeConsents", "") ?: ""
            val vendorConsents2 = defaultSharedPreferences2.getString("IABTCF_VendorConsents", "") ?: ""
            val vendorLegitimateInterests2 = defaultSharedPreferences2.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
            val purposeLegitimateInterests2 = defaultSharedPreferences2.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
            val hasVendorConsents2 = KoinViewModelResolver.hasVendorBit(755, vendorConsents2)
            val hasVendorConsentsLegitimateInterests2 = KoinViewModelResolver.hasVendorBit(755, vendorLegitimateInterests2)
            if (KoinViewModelResolver.hasPurposeConsents(purposeConsents2, listOf(1), hasVendorConsents2) && KoinViewModelResolver.hasPurposeOrVendorConsents(purposeConsents2, purposeLegitimateInterests2, hasVendorConsents2, listOf(2, 7, 9, 10), hasVendorConsentsLegitimateInterests2)) {
                ConsentStatus.NON_PERSONALIZED
            } else {
                ConsentStatus.NONE
            }
        }
    }
}

fun isAdsDisabled(): Boolean {
    // Throws if AdsDebugConfig.config has not been set, because of the non-null assertion; true
    // when that config is disabled or the gdpr_is_disabled flag is on.
    return !AdsDebugConfig.config!!.enabled || settingsLazy.value.getBoolean("gdpr_is_disabled")
}
