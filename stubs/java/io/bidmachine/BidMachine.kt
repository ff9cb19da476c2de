// Stand-in for BidMachine: compile surface only.
package io.bidmachine

import io.bidmachine.utils.BMError

interface AdProcessCallback

interface Executable<T> {
    fun execute(t: T)
}

class CustomParams {
    /**
     * Drops the pair here, while BidMachine's CustomParams keeps it.
     */
    fun addParam(key: String?, value: String?) = this
}

class PriceFloorParams {
    fun addPriceFloor(price: Double?) = this
}

class b_2 {
    class d_2 {
        companion object {
            fun b(error: BMError?, callback: AdProcessCallback?) {}
        }
    }

    companion object {
        fun a(b: b_2?) {}
    }
}
