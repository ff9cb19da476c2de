// Stand-in for the myTracker analytics SDK: compile surface only.
package com.my.tracker.obfuscated

class c_2 {
    companion object {
        fun b(target: c_2?) {}
    }
}

class p_2 {
    interface c_2 {
        fun a(list: MutableList<*>?)
    }

    companion object {
        fun h(target: p_2?, listener: c_2?, listeners: List<c_2>?) {}
    }
}

class u_2 {
    fun b(list: List<*>?) {}

    companion object {
        fun a(target: u_2?, key: String?, value: String?) {}
        fun b(target: u_2?, list: List<*>?) {}
    }
}
