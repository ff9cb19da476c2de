// Stand-in for Mintegral: compile surface only.
package com.mbridge.msdk.foundation.tools

class ad_2 {
    companion object {
        fun a(tag: String?, message: String?) {}
        fun b(tag: String?, message: String?) {}
    }
}
