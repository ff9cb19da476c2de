// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.load

class a_2

class d_2

class c_2 {
    companion object {
        fun a(loader: c_2?, request: a_2?) {}
    }
}
