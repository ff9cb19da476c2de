// Stand-in for obfuscated Firebase inject (Deferred, Provider): compile surface only.
package i8

interface b_2 {
    fun get(): Any?
}

interface a_2 {
    interface a_3 {
        fun d(provider: b_2)
    }
}
