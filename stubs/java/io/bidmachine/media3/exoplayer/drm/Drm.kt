// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.exoplayer.drm

interface DrmSession

interface DrmSessionEventListener {
    class EventDispatcher {
        companion object {
            fun b(dispatcher: EventDispatcher?, listener: DrmSessionEventListener?) {}
        }
    }
}

class OfflineLicenseHelper {
    companion object {
        fun c(future: Any?, session: DrmSession?, helper: OfflineLicenseHelper?) {}
    }
}
