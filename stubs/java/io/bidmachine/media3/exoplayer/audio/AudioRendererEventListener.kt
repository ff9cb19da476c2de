// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.audio

import io.bidmachine.media3.exoplayer.DecoderCounters

interface AudioRendererEventListener {
    class EventDispatcher {
        companion object {
            fun b(dispatcher: EventDispatcher?, counters: DecoderCounters?) {}
        }
    }
}
