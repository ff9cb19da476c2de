// Stand-in for DivKit's deferred value updater (a value applied later, when one is pending): compile surface only.
package updates

class DeferredValueUpdater {
    var isPending = false
    var value: Any? = null

    fun update(value: Any?, force: Boolean) {
        this.value = value
    }
}
