// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.signals

import android.content.Context

class SignaledAd {
    var playAdTime = 0L
    var adAvailabilityCallbackTime = 0L
    fun calculateTimeBetweenAdAvailabilityAndPlayAd() {}
}

class SignalManager {
    fun registerSignaledAd(context: Context?, signaledAd: SignaledAd) {}
    fun getSignaledAd(placementId: String): SignaledAd? = null
    fun increaseSessionDepthCounter() {}
}
