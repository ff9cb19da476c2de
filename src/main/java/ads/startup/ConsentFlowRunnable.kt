/*
 * Every path ends in initAndShowAds. It runs directly when isAdsDisabled, runs through the
 * trailing failure lambda, or is handed to EventCallbacks, the success listener.
 */
package ads.startup

import android.app.Activity
import adstate.AdStateHolder
import app.consent.isAdsDisabled
import app.events.EventCallbacks
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.my.tracker.obfuscated.k1_2
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdsManager

/**
 * The splash's step once remote config is ready: asks for ad consent (skipped while ads or the
 * consent flow are off), then sets up the ad state (AdStateHolder), shows the banner and goes on
 * with the start (k1_2 case 13), after the splash ad when [showOnConsent] is set. A failed consent
 * update goes on all the same.
 */
class ConsentFlowRunnable(
    private val activity: Activity,
    private val currentActivity: () -> Activity,
    private val showBanner: () -> Unit,
    private val adsManager: AdsManager,
    private val showOnConsent: Boolean
) : Runnable {
    override fun run() {
        val initAndShowAds = Runnable {
            // AdmobOpenAppManager.instance must already be set when this runs, or the !! throws.
            AdStateHolder.instance = AdStateHolder(AdmobOpenAppManager.instance!!)
            showBanner()
            // currentActivity is asked again here, so next and the splash ad use whichever
            // activity is current at this moment, not the one given to the constructor.
            val next = k1_2(currentActivity(), 13)
            if (showOnConsent) adsManager.show(currentActivity(), next, "full_splash", false) else next.run()
        }
        if (isAdsDisabled()) return initAndShowAds.run()
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            EventCallbacks(0, activity, initAndShowAds)
        ) { initAndShowAds.run() }
    }
}
