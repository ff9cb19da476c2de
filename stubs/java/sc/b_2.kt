// Stand-in for obfuscated SDK/Firebase/Guava internals: compile surface only.
package sc

class b_2 {
    interface g_2 {
        fun b(): List<*>
    }
}
