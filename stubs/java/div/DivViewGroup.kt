// Stand-in for DivKit's DivViewGroup (a container whose children are released through a visitor): compile surface only.
package div

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class DivViewGroup(context: Context) : ViewGroup(context) {
    var releaseViewVisitor: (View) -> Unit = {}
}
