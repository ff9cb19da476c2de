// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.hls.playlist

import android.net.Uri

class DefaultHlsPlaylistTracker {
    class c_2 {
        companion object {
            fun a(c: c_2?, uri: Uri?) {}
        }
    }
}
