package app.selvirio.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import util.ClickUtils

class ToolbarClickListener(toolbar: Toolbar, val fragment: PacksFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Blocks repeat taps for 300 ms so quick double taps call onToolbarClick once.
        view.isClickable = false
        fragment.onToolbarClick()

        ClickUtils.postDelayed(view, 300L, ClickReenableAction(view))
    }

    class ClickReenableAction(val view: View?) : () -> Unit {

        override fun invoke() {
            if (view != null) {
                view.isClickable = true
            }
        }
    }
}
