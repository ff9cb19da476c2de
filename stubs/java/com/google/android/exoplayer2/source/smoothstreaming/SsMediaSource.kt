// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.source.smoothstreaming

class SsMediaSource {
    companion object {
        fun a(source: SsMediaSource?) {}
    }
}
