/*
 * A single check of placement "full_splash", delegated to InterstitialHelper with the given
 * activity.
 */
package ads.startup

import android.app.Activity
import interstitial.InterstitialHelper

object SplashAdHelper {
    /** Whether the ads settings switch the full-screen splash ad on: the main screen then attaches it. */
    fun hasFullSplashAd(activity: Activity) = InterstitialHelper.isPlacementEnabled(activity, "full_splash")
}
