// Stand-in for DivKit's Disposable (a subscription that can be closed; NULL is the shared no-op): compile surface only.
package disposable

fun interface Disposable {
    fun close()

    companion object {
        val NULL = Disposable {}
    }
}
