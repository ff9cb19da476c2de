// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.analytics.PlayerId

class MediaLoadData

interface MediaSourceEventListener {
    class EventDispatcher {
        companion object {
            fun e(dispatcher: EventDispatcher?, listener: MediaSourceEventListener?, data: MediaLoadData?) {}
        }
    }
}

interface ProgressiveMediaExtractor {
    interface Factory {
        fun createProgressiveMediaExtractor(playerId: PlayerId?): ProgressiveMediaExtractor
    }
}
