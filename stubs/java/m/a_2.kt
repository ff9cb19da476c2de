// Stand-in for obfuscated SDK/Firebase/Guava internals: compile surface only.
package m

interface a_2 {
    fun apply_2(o: Any?): Any?
}
