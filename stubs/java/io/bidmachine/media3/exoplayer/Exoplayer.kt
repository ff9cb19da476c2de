// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer

import android.util.Pair
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.exoplayer.source.MediaLoadData

class DecoderCounters
class DecoderReuseEvaluation

class MediaSourceList {
    class a_2 {
        companion object {
            fun a(a: a_2?, pair: Pair<*, *>?) {}
            fun f(a: a_2?, pair: Pair<*, *>?, data: MediaLoadData?) {}
            fun i(a: a_2?, pair: Pair<*, *>?, data: MediaLoadData?) {}
        }
    }
}

class t_2 {
    class c_2 {
        companion object {
            fun h(c: c_2?, listener: Player.Listener?) {}
        }
    }

    companion object {
        fun p(metadata: MediaMetadata?, listener: Player.Listener?) {}
    }
}
