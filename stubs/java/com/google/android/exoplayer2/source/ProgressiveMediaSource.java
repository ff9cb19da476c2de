// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public class ProgressiveMediaSource {
    public static class Factory {
        public static ProgressiveMediaExtractor a(ExtractorsFactory factory, PlayerId playerId) { return null; }
    }
}
