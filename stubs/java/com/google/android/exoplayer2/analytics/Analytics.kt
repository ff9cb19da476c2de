// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData

class PlayerId

interface AnalyticsListener {
    class EventTime
}

class DefaultAnalyticsCollector {
    companion object {
        fun t(time: AnalyticsListener.EventTime?, error: Exception?, listener: AnalyticsListener?) {}
        fun C(time: AnalyticsListener.EventTime?, commands: Player.Commands?, listener: AnalyticsListener?) {}
        fun D(time: AnalyticsListener.EventTime?, data: MediaLoadData?, listener: AnalyticsListener?) {}
        fun W(time: AnalyticsListener.EventTime?, metadata: Metadata?, listener: AnalyticsListener?) {}
    }
}
