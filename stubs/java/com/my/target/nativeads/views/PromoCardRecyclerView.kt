// Stand-in for the myTarget ad SDK: compile surface only.
package com.my.target.nativeads.views

class PromoCardRecyclerView {
    companion object {
        fun e(view: PromoCardRecyclerView?) {}
    }
}
