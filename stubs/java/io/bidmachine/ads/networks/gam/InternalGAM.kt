// Stand-in for BidMachine: compile surface only.
package io.bidmachine.ads.networks.gam

import android.app.Activity

interface InternalGAMFullscreenAdPresentListener

class InternalGAMAd {
    companion object {
        fun b(ad: InternalGAMAd?) {}
    }
}

class InternalGAMFullscreenAd {
    companion object {
        fun c(ad: InternalGAMFullscreenAd?, activity: Activity?, listener: InternalGAMFullscreenAdPresentListener?) {}
    }
}
