package common

/** Static helpers the app calls under this name: the checks of the TCF consent bit strings. */
object KoinViewModelResolver {
    /** Whether position [index] (1-based) of a TCF bit string ("0101...") is set. */
    fun hasVendorBit(index: Int, bits: String) = bits.length >= index && bits[index - 1] == '1'

    /** Consent for every one of [purposes], and the vendor's consent. */
    fun hasPurposeConsents(purposeConsents: String, purposes: List<Int>, hasVendorConsent: Boolean) =
        hasVendorConsent && purposes.all { hasVendorBit(it, purposeConsents) }

    /** Each of [purposes] allowed by consent (with the vendor's) or by legitimate interest (with the vendor's). */
    fun hasPurposeOrVendorConsents(
        purposeConsents: String,
        purposeLegitimateInterests: String,
        hasVendorConsent: Boolean,
        purposes: List<Int>,
        hasVendorLegitimateInterest: Boolean
    ) = purposes.all {
        (hasVendorConsent && hasVendorBit(it, purposeConsents)) ||
            (hasVendorLegitimateInterest && hasVendorBit(it, purposeLegitimateInterests))
    }
}
