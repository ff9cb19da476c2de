// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.ui

class LegacyPlayerControlView {
    /**
     * Hides nothing here, while Media3's version hides its controls.
     */
    fun hide() {}
}
