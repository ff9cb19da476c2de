// Stand-in for DivKit's ExpressionSubscriber (holds its open subscriptions): compile surface only.
package expression

import disposable.Disposable

interface ExpressionSubscriber {
    val subscriptions: MutableList<Disposable>
}
