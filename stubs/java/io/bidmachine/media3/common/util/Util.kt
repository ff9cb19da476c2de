// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.common.util

import io.bidmachine.media3.common.FlagSet

class ListenerSet {
    interface Event<T> {
        fun invoke(listener: T)
    }

    interface IterationFinishedEvent<T> {
        fun invoke(listener: T, flags: FlagSet)
    }
}

class Util {
    companion object {
        fun e(future: Any?, runnable: Runnable?, value: Any?) {}
    }
}
