// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public class a_2 {
    public static String a(DataSpec dataSpec) { return null; }
}
