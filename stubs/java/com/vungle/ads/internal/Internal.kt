// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal

import android.content.Context
import com.vungle.ads.internal.presenter.b_2
import com.vungle.ads.r1_2

abstract class a_2(context: Context) {
    abstract fun getAdSizeForAdRequest(): r1_2?
    abstract fun isValidAdSize(adSize: r1_2?): Boolean
    fun play(context: Context?, callback: b_2) {}
}

class f_2 {
    companion object {
        fun b(context: Context?, message: String?) {}
    }
}
