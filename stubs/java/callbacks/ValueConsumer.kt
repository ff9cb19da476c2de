// Stand-in for a library's value consumer callback: compile surface only.
package callbacks

interface ValueConsumer<T> {
    fun accept(t: T)
}
