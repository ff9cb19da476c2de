// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.network

class d_2

class e_2 {
    companion object {
        fun a(client: e_2?, url: String?) {}
    }
}
