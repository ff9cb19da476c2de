// Stand-in for obfuscated SDK/Firebase/Guava internals: compile surface only.
package a6

class c_2 {
    fun f(): Any? = null
}
