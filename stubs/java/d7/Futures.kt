// Stand-in for obfuscated Guava futures: compile surface only.
package d7

interface l_2

interface c_2 {
    fun apply(input: Any?): l_2
}
