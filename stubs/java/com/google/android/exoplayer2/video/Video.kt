// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.video

class VideoSize

interface VideoRendererEventListener {
    class EventDispatcher {
        companion object {
            fun f(dispatcher: EventDispatcher?, size: VideoSize?) {}
            fun b(dispatcher: EventDispatcher?, error: Exception?) {}
        }
    }
}
