// Stand-in for the InMobi ad SDK: compile surface only.
package com.inmobi.ads.controllers

import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.ib_2

class a_2 {
    companion object {
        fun a(controller: a_2?, onDone: Any?, onResult: Any?) {}
        fun b(controller: a_2?, ad: ib_2?) {}
        fun k() = ""
    }
}

class b_2 {
    companion object {
        fun a(controller: b_2?, info: AdMetaInfo?) {}
    }
}

class d_2 {
    companion object {
        fun B(controller: d_2?) {}
    }
}

class e_2 {
    companion object {
        fun p(controller: e_2?, extras: Map<*, *>?) {}
        fun q(controller: e_2?, payload: ByteArray?) {}
    }
}
