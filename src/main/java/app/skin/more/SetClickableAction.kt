package app.skin.more

import android.view.View

/** Makes the given [view] clickable again. */
class SetClickableAction(val view: View?) : () -> Unit {
    /**
     * A null view makes this a no-op. Any code that takes a () -> Unit callback can hold it.
     */
    override fun invoke() {
        view?.isClickable = true
    }
}
