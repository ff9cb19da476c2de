// Stand-in for the InMobi ad SDK: compile surface only.
package com.inmobi.media

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.webkit.GeolocationPermissions
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ae_2 {
    companion object {
        fun a(target: ae_2?) {}
    }
}

class b8_2 {
    companion object {
        fun a(target: b8_2?, value: ie_2?) {}
    }
}

class c0_2 {
    companion object {
        fun a(block: () -> Unit) {}
    }
}

class c8_2

class d6_2 {
    companion object {
        fun a(target: d6_2?, ad: ib_2?, context: Context?) {}
        fun e(target: d6_2?) {}
    }
}

class e5_2 {
    fun b(tag: String?, message: String?) {}
    fun c(tag: String?, message: String?) {}
}

class e9 {
    companion object {
        fun D(target: e9?) {}
    }
}

class fb_2 {
    companion object {
        fun a(target: fb_2?, value: w6_2?, json: JSONObject?) {}
    }
}

class g6_2 {
    companion object {
        fun a(target: g6_2?, value: String?) {}
    }
}

class ge_2 {
    companion object {
        fun a(target: ge_2?) {}
    }
}

class ib_2 {
    class h {
        companion object {
            fun a(callback: GeolocationPermissions.Callback?, origin: String?, dialog: DialogInterface?, which: Int) {}
            fun b(callback: GeolocationPermissions.Callback?, origin: String?, dialog: DialogInterface?, which: Int) {}
        }
    }
}

class ie_2
class j1_2

class j3_2 {
    companion object {
        fun a(target: j3_2?) = false
    }
}

class j9_2 {
    companion object {
        fun a(target: j9_2?) {}
    }
}

class kd_2 {
    companion object {
        fun a(target: kd_2?, value: Any?) {}
    }
}

class l0_2 {
    class c {
        companion object {
            fun a(target: l0_2?) {}
        }
    }
}

class m_2 {
    companion object {
        fun b(value: Int, target: j1_2?) {}
    }
}

class n6_2 {
    companion object {
        fun a(target: n6_2?) {}
    }
}

class o8_2 {
    companion object {
        fun a(target: o8_2?, item: c8_2?, view: View?) {}
        fun b(ref: WeakReference<*>?) {}
    }
}

class oe_2 {
    companion object {
        fun a(target: oe_2?) {}
    }
}

class s0_2 {
    companion object {
        fun a(target: s0_2?) {}
        fun a(target: s0_2?, info: ApplicationExitInfo?) {}
    }
}

class s7_2 {
    companion object {
        fun a(target: s7_2?) {}
    }
}

class sa_2 {
    companion object {
        fun a(finished: Ref.BooleanRef?, target: sa_2?, result: Int) {}
    }
}

class v0_2 {
    companion object {
        fun a(info: Any?) {}
    }
}

class w6_2

class w7_2 {
    companion object {
        fun a(target: w7_2?) {}
    }
}
