// Stand-in for ExoPlayer 2: compile surface only.
package com.google.android.exoplayer2.util

class ConditionVariable

class ListenerSet {
    interface Event<T> {
        fun invoke(listener: T)
    }
}

class Log {
    companion object {
        fun w(tag: String?, message: String?) {}
    }
}

class Util {
    companion object {
        fun c(future: Any?, runnable: Runnable?, value: Any?) {}
    }
}
