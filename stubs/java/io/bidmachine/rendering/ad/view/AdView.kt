// Stand-in for BidMachine: compile surface only.
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.internal.view.e_2

class AdView {
    companion object {
        fun q(view: AdView?) {}
        fun u(view: AdView?, e: e_2?) {}
    }
}
