// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.video.spherical

import android.graphics.SurfaceTexture

class SphericalGLSurfaceView {
    companion object {
        fun b(view: SphericalGLSurfaceView?, texture: SurfaceTexture?) {}
    }
}
