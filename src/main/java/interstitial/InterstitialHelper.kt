/*
 * Full-screen ad helpers: a per-placement settings check and a show call that wraps the close
 * callback as a Runnable.
 */
package interstitial

import android.app.Activity
import android.content.Context
import mini.moon.ads.AdsManager
import settings.SettingsManager

/** Full-screen ads by placement, as the ads settings switch them. */
object InterstitialHelper {
    fun isPlacementEnabled(context: Context, placement: String): Boolean {
        // Built on first use from the first caller's context; the contexts of later callers are
        // not used.
        if (SettingsManager.instance == null) SettingsManager.instance = SettingsManager(context)
        return SettingsManager.instance!!.isEnabled(placement)
    }

    /** Shows the [placement] ad, then runs [onClosed]. */
    fun showPlacement(activity: Activity, placement: String, onClosed: () -> Unit) =
        AdsManager.getInstance(activity).showInterstitial(activity, Runnable(onClosed), placement, false)
}
