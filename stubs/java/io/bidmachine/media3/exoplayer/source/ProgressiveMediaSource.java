// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.extractor.ExtractorsFactory;

public class ProgressiveMediaSource {
    public static class Factory {
        public static ProgressiveMediaExtractor a(ExtractorsFactory factory, PlayerId playerId) { return null; }
    }
}
