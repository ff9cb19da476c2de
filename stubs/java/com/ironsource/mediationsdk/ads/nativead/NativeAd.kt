// Stand-in for ironSource: compile surface only.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

abstract class AdapterNativeAdData

class LevelPlayNativeAd {
    companion object {
        fun e(ad: LevelPlayNativeAd?, error: IronSourceError?) {}
    }
}
