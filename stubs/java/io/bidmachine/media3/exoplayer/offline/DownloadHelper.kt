// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.offline

import java.io.IOException

class DownloadHelper {
    companion object {
        fun b(helper: DownloadHelper?, error: IOException?) {}
    }
}
