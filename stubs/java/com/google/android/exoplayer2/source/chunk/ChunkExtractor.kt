// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.source.chunk

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.TrackOutput

interface ChunkExtractor {
    interface Factory {
        fun createProgressiveMediaExtractor(trackType: Int, format: Format, enableEventTrack: Boolean, formats: MutableList<Format>?, output: TrackOutput?, playerId: PlayerId): ChunkExtractor?
    }
}

class MediaParserChunkExtractor {
    companion object {
        fun a(trackType: Int, format: Format?, enableEventTrack: Boolean, formats: List<Format>?, output: TrackOutput?, playerId: PlayerId?): ChunkExtractor? = null
    }
}
