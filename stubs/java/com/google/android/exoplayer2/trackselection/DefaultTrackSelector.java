// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public class DefaultTrackSelector {
    public static class Parameters {
        public static Bundleable a(Bundle bundle) { return null; }
    }

    public static class SelectionOverride {
        public static Bundleable a(Bundle bundle) { return null; }
    }
}
