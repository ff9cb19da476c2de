// Stand-in for Yandex Mobile Ads: compile surface only.
package com.yandex.mobile.ads.impl

import android.graphics.RectF
import android.widget.ImageView
import java.util.concurrent.CountDownLatch

interface bo {
    fun d(): Boolean
}

class kv1

class po0

class r5_2

class rh_2

class ap0 {
    class a_2 {
        companion object {
            fun e(loader: a_2?, request: ap0?, response: po0?) {}
        }
    }
}

class io1 {
    companion object {
        fun b(view: io1?, rect: RectF?, image: ImageView?) {}
    }
}

class n41 {
    class a_2

    companion object {
        fun d(loader: n41?, latch: CountDownLatch?, list: ArrayList<*>?, request: rh_2?, listener: a_2?) {}
    }
}

class qg_2 {
    companion object {
        fun e(controller: qg_2?, ad: r5_2?, view: kv1?) {}
    }
}
