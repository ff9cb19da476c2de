// Stand-in for the myTarget ad SDK: compile surface only.
package com.my.target

import android.content.Context
import com.my.target.common.MyTargetConfig
import com.my.target.nativeads.banners.NativeBanner

open class q_2
class c3_2 : q_2()
class e7_2 : q_2()
class m_2
class r5_2

class a7_2 {
    fun b() {}
}

class b7_2 {
    interface b_2 {
        fun a(config: q_2?, controller: m_2?)
    }
}

class l_2 {
    interface b_2 {
        fun a(config: q_2?, controller: m_2?)
    }

    companion object {
        fun b(target: l_2?, section: r5_2?, context: Context?) {}
    }
}

class ca_2 {
    companion object {
        fun b(target: ca_2?, url: String?, context: Context?) {}
    }
}

class db_2 {
    companion object {
        fun a(target: db_2?, value: String?) {}
    }
}

class e0_2 {
    interface d_2 {
        fun a()
    }
}

class ha_2 {
    companion object {
        fun b(message: String?) {}
    }
}

class ja_2 {
    companion object {
        fun b(target: ja_2?, context: Context?) {}
    }
}

class k1_2 {
    companion object {
        fun b(target: k1_2?, values: Map<*, *>?) {}
    }
}

class o1_2 {
    companion object {
        fun b(target: o1_2?, config: MyTargetConfig?, context: Context?) {}
    }
}

class p6_2 {
    companion object {
        fun a(url: String?, banner: NativeBanner?, context: Context?) {}
    }
}

class r0_2 {
    interface a_2 {
        fun a()
    }
}

class u7_2 {
    interface a_2 {
        fun a()
    }
}

class v_2 {
    interface a_2 {
        fun a()
    }
}

class w2_2 {
    companion object {
        fun a(target: w2_2?) {}
    }
}

class w5_2 {
    class d_2 {
        companion object {
            fun a(target: d_2?, value: String?) {}
        }
    }
}

class y5_2 {
    class b_2 {
        interface a_2 {
            fun a()
        }
    }

    companion object {
        fun g(target: y5_2?) {}
    }
}
