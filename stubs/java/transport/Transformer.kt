// Stand-in for Google datatransport's Transformer (encodes a value): compile surface only.
package transport

interface Transformer<T, U> {
    fun apply(t: T): U
}
