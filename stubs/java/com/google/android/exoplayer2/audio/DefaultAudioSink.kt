// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.audio

import android.media.AudioTrack
import com.google.android.exoplayer2.util.ConditionVariable

class DefaultAudioSink {
    companion object {
        fun a(track: AudioTrack?, condition: ConditionVariable?) {}
    }
}
