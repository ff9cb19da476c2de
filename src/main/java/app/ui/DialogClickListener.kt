/*
 * One DialogInterface click listener serves three dialogs, chosen by the type given at
 * construction, with first and second holding that case's objects untyped and cast back inside
 * onClick. Type 0 passes a GeolocationPermissions callback, a string, the dialog and the button to
 * ib_2.h.a; type 1 opens the link of a ForceUpdateInfo through StoreLauncher; every other type
 * handles the rating dialog's rate-now button.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.webkit.GeolocationPermissions
import com.inmobi.media.ib_2
import update.ForceUpdateInfo
import kotlin.Pair
import rating.RateDialog
import store.StoreLauncher

class DialogClickListener(
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // If type does not match the runtime classes of first and second, the cast throws
        // ClassCastException when the button is clicked, not when the listener is built.
        when (type) {
            0 ->
                ib_2.h.a(
                    first as GeolocationPermissions.Callback,
                    second as String,
                    dialog,
                    which
                )
            1 -> {
                val activity = first as Activity
                val forceUpdateInfo = second as ForceUpdateInfo
                StoreLauncher.open(activity, forceUpdateInfo.link)
            }
            else -> {
                val rateDialog = first as RateDialog
                val rating = second as String
                val context = rateDialog.context
                val params = hashMapOf(Pair("rating", rating))
                // The click_rate_now event, with the rating under the key "rating", is logged only
                // while the dialog still has a context.
                if (context != null) {
                    val analytics = UiHelper.analytics(context)
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    analytics.logger().logEvent(bundle, "click_rate_now")
                }
                val packageName = rateDialog.context?.packageName
                // Without a context neither the flag nor the store launch happens, yet the dialog
                // is still dismissed below; mode 0 is MODE_PRIVATE, and apply persists the flag
                // asynchronously.
                rateDialog.context?.let {
                    it.getSharedPreferences("RateAppSettingPref", 0).edit()
                        .putBoolean("PREF_HAS_RATE_APP", true)
                        .apply()
                    StoreLauncher.open(it, packageName)
                }
                rateDialog.dialog?.dismiss()
            }
        }
    }
}
