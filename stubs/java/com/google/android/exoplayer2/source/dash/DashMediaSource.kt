// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.source.dash

class DashMediaSource {
    companion object {
        fun b(source: DashMediaSource?) {}
    }
}
