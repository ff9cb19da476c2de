// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.source

import io.bidmachine.media3.exoplayer.analytics.PlayerId

class MediaLoadData

interface MediaSource {
    class MediaPeriodId
}

interface ProgressiveMediaExtractor {
    interface Factory {
        fun createProgressiveMediaExtractor(playerId: PlayerId?): ProgressiveMediaExtractor
    }
}
