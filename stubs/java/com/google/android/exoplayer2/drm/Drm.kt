// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.drm

interface DrmSession

interface DrmSessionEventListener {
    class EventDispatcher {
        companion object {
            fun f(dispatcher: EventDispatcher?, listener: DrmSessionEventListener?) {}
        }
    }
}

class OfflineLicenseHelper {
    companion object {
        fun a(session: DrmSession?, helper: OfflineLicenseHelper?, future: Any?) {}
    }
}
