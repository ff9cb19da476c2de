// Stand-in for BidMachine: compile surface only.
package io.bidmachine.banner

import android.content.Context
import io.bidmachine.CustomParams
import io.bidmachine.PriceFloorParams

class BannerView(context: Context?)

class BannerRequest {
    /**
     * Sends nothing, while BidMachine's request loads an ad for its listener.
     */
    fun request(context: Context?) {}

    class Builder {
        fun setNetworks(networks: String?) = this
        fun setSize(size: Any?) = this
        fun setPriceFloorParams(params: PriceFloorParams?) = this
        fun setCustomParams(params: CustomParams?) = this
        fun setLoadingTimeOut(timeout: Int) = this
        fun setListener(listener: Any?) = this
        fun setBidPayload(payload: String?) = this
        fun build() = BannerRequest()
    }
}
