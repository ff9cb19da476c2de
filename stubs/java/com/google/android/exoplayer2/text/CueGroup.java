// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.text;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public class CueGroup {
    public static Bundleable a(Bundle bundle) { return null; }
}
