// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.video

import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation

interface VideoRendererEventListener {
    class EventDispatcher {
        companion object {
            fun b(dispatcher: EventDispatcher?, format: Format?, evaluation: DecoderReuseEvaluation?) {}
            fun j(dispatcher: EventDispatcher?, size: VideoSize?) {}
        }
    }
}
