// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.signals.SignalManager
import com.vungle.ads.internal.signals.SignaledAd
import model.Advertisement

interface a_2 {
    fun load(adMarkup: String?)
    fun canPlayAd(): Boolean?
}

/**
 * Vungle's BaseAdListener also declares onAdLoaded and onAdFailedToLoad, which this stub leaves
 * out.
 */
interface BaseAdListener {
    fun onAdStart(ad: a_2)
    fun onAdImpression(ad: a_2)
    fun onAdEnd(ad: a_2)
    fun onAdClicked(ad: a_2)
    fun onAdLeftApplication(ad: a_2)
    fun onAdFailedToPlay(ad: a_2, error: t1_2)
}

interface h1_2 : BaseAdListener {
    fun onAdRewarded(ad: a_2)
}

class c_2

class r1_2

class s0_2

class k_2(target: Any?, kind: Int) : Runnable {
    override fun run() {}
}

open class t1_2 @JvmOverloads constructor(
    code: Int, reason: Sdk.SDKError.b_2, message: String?, placementId: String? = null
)

abstract class q0_2(metricType: Sdk.SDKMetric.b_2) {
    fun markStart() {}
    fun markEnd() {}
}

class m1_2(metricType: Sdk.SDKMetric.b_2) : q0_2(metricType)

class m_2 {
    companion object {
        fun logMetric(metric: q0_2, placementId: String?, creativeId: String?, eventId: String?) {}
    }
}

abstract class w_2(context: Context, val placementId: String, adConfig: c_2) : a_2 {
    val creativeId: String? = null
    val eventId: String? = null
    lateinit var responseToShowMetric: q0_2
    lateinit var showToDisplayMetric: q0_2
    lateinit var displayToClickMetric: q0_2
    lateinit var signalManager: SignalManager
    lateinit var adInternal: com.vungle.ads.internal.a_2
    var signaledAd: SignaledAd? = null
    var adListener: BaseAdListener? = null

    override fun load(adMarkup: String?) {}
    open fun onAdLoaded(advertisement: Advertisement) {}

    companion object {
        fun a(ad: w_2?, error: t1_2?) {}
    }
}
