/*
 * Turns the dismissal of a UMP consent form into one of two optional callbacks, logging an
 * analytics event for each outcome. The status is read again through getConsentStatus after
 * dismissal, so it reflects what the form has just stored.
 */
package app.consent

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import analytics.AnalyticsBuilder
import analytics.AnalyticsLogger

class ConsentFormListener(
    activity: FragmentActivity,
    val onDone: Runnable?,
    val onRejected: Runnable?
) : ConsentForm.OnConsentFormDismissedListener {

    val activity: Activity = activity

    override fun onConsentFormDismissed(formError: FormError?) {
        // A form error is logged and still runs onDone, so the flow carries on as if it had
        // finished.
        if (formError != null) {
            AnalyticsLogger.logError(
                activity,
                "on_gdpr_consent_form_error",
                String.format("%s: %s", formError.errorCode, formError.message),
                null
            )
            if (onDone != null) {
                onDone.run()
            }
        } else if (getConsentStatus(activity) != ConsentStatus.NONE) {
            AnalyticsBuilder(activity).build().logger().logBundle(Bundle(), "on_gdpr_consent_form_accepted")
            if (onDone != null) {
                onDone.run()
            }
        } else {
            AnalyticsBuilder(activity).build().logger().logBundle(Bundle(), "on_gdpr_consent_form_rejected")
            if (onRejected != null) {
                onRejected.run()
            }
        }
    }
}
