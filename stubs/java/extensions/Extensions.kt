// Stand-in for an R8-merged DivKit/AndroidX extensions class (view release, AndroidX bundleOf): compile surface only.
package extensions

import android.view.View

object Extensions {
    fun releaseView(visitor: (View) -> Unit, view: View) = visitor(view)
    fun bundleOf(vararg pairs: Pair<String, Any?>) = androidx.core.os.bundleOf(*pairs)
}
