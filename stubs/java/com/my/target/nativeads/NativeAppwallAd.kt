// Stand-in for the myTarget ad SDK: compile surface only.
package com.my.target.nativeads

import com.my.target.e7_2
import com.my.target.m_2

class NativeAppwallAd {
    companion object {
        fun a(ad: NativeAppwallAd?, config: e7_2?, controller: m_2?) {}
    }
}
