/*
 * Builds an already started circular progress drawable for use as an image placeholder.
 */
package placeholder

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

object PlaceholderDrawables {
    /** A running spinner to show while an image loads; [configure] styles it (e.g. its colour). */
    fun create(context: Context, configure: ((CircularProgressDrawable) -> Unit)?): CircularProgressDrawable =
        CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            // configure runs after the defaults are set, so it can override them, and before start
            // is called.
            configure?.invoke(this)
            start()
        }
}
