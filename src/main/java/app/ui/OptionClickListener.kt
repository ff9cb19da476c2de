/*
 * Handles the other button of the same dialogs, chosen by type: 0 passes a GeolocationPermissions
 * callback, the string, the dialog and the button to ib_2.h.b, and any other type logs
 * click_rate_not_now with the rating and closes the rating dialog. Unlike the rate-now path,
 * nothing is written to preferences and no store is opened.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.webkit.GeolocationPermissions
import com.inmobi.media.ib_2
import kotlin.Pair
import rating.RateDialog

class OptionClickListener(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: String
) :
    DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (type) {
            0 -> {
                ib_2.h.b(first as GeolocationPermissions.Callback, second, dialog, which)
            }

            else -> {
                val rateDialog = first as RateDialog
                val context = rateDialog.context
                val params = hashMapOf(Pair("rating", second))
                // Logging is skipped without a context, but the dismissal below still runs.
                if (context != null) {
                    val analytics = UiHelper.analytics(context)
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    analytics.logger().logEvent(bundle, "click_rate_not_now")
                }
                rateDialog.dialog?.dismiss()
            }
        }
    }
}
