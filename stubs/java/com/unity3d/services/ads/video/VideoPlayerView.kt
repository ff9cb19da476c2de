// Stand-in for Unity Ads: compile surface only.
package com.unity3d.services.ads.video

class VideoPlayerView {
    fun setAudioFocusRequest(focusGain: Int) {}
}
