// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.analytics

import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.PlaybackParameters
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.exoplayer.DecoderCounters

class PlayerId

interface AnalyticsListener {
    class EventTime
}

class DefaultAnalyticsCollector {
    companion object {
        fun F(time: AnalyticsListener.EventTime?, listener: AnalyticsListener?) {}
        fun X(time: AnalyticsListener.EventTime?, counters: DecoderCounters?, listener: AnalyticsListener?) {}
        fun D(time: AnalyticsListener.EventTime?, error: PlaybackException?, listener: AnalyticsListener?) {}
        fun q0(time: AnalyticsListener.EventTime?, parameters: PlaybackParameters?, listener: AnalyticsListener?) {}
        fun Y(time: AnalyticsListener.EventTime?, tracks: Tracks?, listener: AnalyticsListener?) {}
        fun Z(collector: DefaultAnalyticsCollector?, player: Player?, listener: AnalyticsListener?, flags: FlagSet?) {}
    }
}
