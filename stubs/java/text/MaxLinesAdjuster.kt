// Stand-in for DivKit's max-lines adjuster (trims a TextView's maxLines to its height before drawing): compile surface only.
package text

import android.view.ViewTreeObserver
import android.widget.TextView

class MaxLinesAdjuster(val textView: TextView) {
    var enabled = false
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
}
