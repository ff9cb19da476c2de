// Stand-in for BidMachine: compile surface only.
package io.bidmachine.rendering.ad.fullscreen

class FullScreenAd {
    companion object {
        fun j(ad: FullScreenAd?) {}
    }
}
