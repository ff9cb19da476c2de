// Stand-in for the myTarget ad SDK: compile surface only.
package com.my.target.instreamads

import com.my.target.c3_2
import com.my.target.m_2

class InstreamAudioAd {
    companion object {
        fun a(ad: InstreamAudioAd?, config: c3_2?, controller: m_2?) {}
    }
}
