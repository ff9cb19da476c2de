// Stand-in for Google Mobile Ads: compile surface only.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

interface RewardItem {
    fun getType(): String
    fun getAmount(): Int
}

abstract class RewardedAd {
    /**
     * Ignores the listener here; the Mobile Ads SDK calls it for each paid event.
     */
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
}
