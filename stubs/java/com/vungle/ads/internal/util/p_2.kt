// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.util

class p_2 {
    companion object {
        fun runOnUiThread(runnable: Runnable) {}
    }
}
