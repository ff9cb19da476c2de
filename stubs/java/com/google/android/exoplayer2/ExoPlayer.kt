// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2

import android.os.Bundle

class Format

interface Bundleable {
    interface Creator<T : Bundleable> {
        fun fromBundle(bundle: Bundle): T
    }
}

interface Player {
    class Commands
}
