/*
 * Base for ads that load and then play. load fetches a signaled-ad record before the parent load,
 * and onAdLoaded stamps its availability time. play logs metrics, stamps the play time and hands a
 * new callback adapter to adInternal. The nested class forwards playback events to adListener on
 * the UI thread and closes timing metrics. showToDisplay runs from play to impression, and
 * displayToClick runs from impression to click.
 */
package com.vungle.ads

import android.content.Context

import com.vungle.ads.internal.presenter.b_2
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.p_2

import model.Advertisement

@Suppress("TooManyFunctions")
abstract class a0_2(
    context: Context,
    placementId: String,
    adConfig: c_2
) : w_2(
    context,
    placementId,
    adConfig
), f0_2 {

    override fun play(context: Context?) {
        m_2.logMetric(
            m1_2(Sdk.SDKMetric.b_2.PLAY_AD_API),
            placementId,
            creativeId,
            eventId
        )

        // responseToShow is closed and logged here, and showToDisplay is opened so that it ends at
        // the impression callback.
        responseToShowMetric.markEnd()
        m_2.logMetric(
            responseToShowMetric,
            placementId,
            creativeId,
            eventId
        )
        showToDisplayMetric.markStart()

        // This runs only if load found a record; the play time is set before the gap from the
        // availability time is computed.
        signaledAd?.also {
            it.playAdTime = System.currentTimeMillis()
            it.calculateTimeBetweenAdAvailabilityAndPlayAd()
            signalManager.registerSignaledAd(context, it)
        }

        // Each play call creates a fresh callback adapter bound to this ad.
        adInternal.play(context, a(this))
    }

    override fun load(adMarkup: String?) {
        // The record is fetched before the parent load starts, so onAdLoaded has a record to
        // stamp.
        signaledAd = signalManager.getSignaledAd(placementId)
        super.load(adMarkup)
    }

    override fun onAdLoaded(advertisement: Advertisement) {
        super.onAdLoaded(advertisement)
        // With no record nothing is stamped.
        signaledAd?.adAvailabilityCallbackTime = System.currentTimeMillis()
    }

    /**
     * Listener calls are posted to the UI thread, while metric updates run on the thread that
     * delivers the event.
     */
    class a(private val baseAd: a0_2) : b_2 {
        override fun onAdStart(placementId: String?) {
            // The session depth counter rises before the listener hears of the start.
            baseAd.signalManager.increaseSessionDepthCounter()
            p_2.runOnUiThread { baseAd.adListener?.onAdStart(baseAd) }
        }

        override fun onAdImpression(placementId: String?) {
            p_2.runOnUiThread { baseAd.adListener?.onAdImpression(baseAd) }
            baseAd.showToDisplayMetric.markEnd()
            m_2.logMetric(
                baseAd.showToDisplayMetric,
                baseAd.placementId,
                baseAd.creativeId,
                baseAd.eventId
            )
            // Starting here means a click measures the time from impression to click.
            baseAd.displayToClickMetric.markStart()
        }

        override fun onAdEnd(placementId: String?) {
            p_2.runOnUiThread { baseAd.adListener?.onAdEnd(baseAd) }
        }

        override fun onAdRewarded(placementId: String?) {
            p_2.runOnUiThread {
                val adListener = baseAd.adListener
                // Listeners that are not h1_2 never hear of the reward.
                if (adListener is h1_2) {
                    adListener.onAdRewarded(baseAd)
                }
            }
        }

        override fun onAdClick(placementId: String?) {
            p_2.runOnUiThread { baseAd.adListener?.onAdClicked(baseAd) }
            baseAd.displayToClickMetric.markEnd()
            m_2.logMetric(
                baseAd.displayToClickMetric,
                baseAd.placementId,
                baseAd.creativeId,
                baseAd.eventId
            )
        }

        override fun onAdLeftApplication(placementId: String?) {
            p_2.runOnUiThread {
                baseAd.adListener?.onAdLeftApplication(baseAd)
            }
        }

        override fun onFailure(error: t1_2) {
            p_2.runOnUiThread {
                // Failures reach the listener as onAdFailedToPlay, with the error passed on.
                baseAd.adListener?.onAdFailedToPlay(baseAd, error)
            }
        }
    }
}
