/*
 * Exposes getConsentStatus as a function, re-reading consent on every call.
 */
package app.consent

import android.content.Context

class ConsentStatusSupplier(val context: Context) : () -> ConsentStatus {
    override fun invoke(): ConsentStatus {
        return getConsentStatus(context)
    }
}
