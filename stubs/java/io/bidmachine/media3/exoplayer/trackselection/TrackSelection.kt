// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.trackselection

interface ExoTrackSelection {
    class Definition
}

class TrackSelectionUtil {
    interface AdaptiveTrackSelectionFactory {
        fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition?): ExoTrackSelection
    }
}
