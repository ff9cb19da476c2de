// Stand-in for ironSource: compile surface only.
package com.ironsource

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData

class ue_2 {
    companion object {
        fun P(ad: ue_2?, data: AdapterNativeAdData?, binder: AdapterNativeAdViewBinder?) {}
    }
}
