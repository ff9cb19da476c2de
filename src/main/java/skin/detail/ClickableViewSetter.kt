/*
 * Callback that makes a view clickable again when invoked; a null view is skipped.
 */
package skin.detail

import android.view.View

internal class ClickableViewSetter constructor(view: View?) : Function0<Unit> {

    private val view: View?

    override operator fun invoke() {
        this.view?.isClickable = true
    }

    init {
        this.view = view
    }
}
