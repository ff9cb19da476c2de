/*
 * Handles toolbar taps by navigating back, then passes setClickableAfter an action that makes the
 * tapped view clickable again after the delay.
 */
package app.packs.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.startup.BaseFragment
import click.setClickableAfter

class ToolbarClickListener(toolbar: Toolbar, val fragment: BaseFragment<*, *>) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Blocks repeat taps for 300 ms so quick double taps navigate back once.
        view.isClickable = false
        fragment.navigateBack()

        setClickableAfter(view, 300L, ClickReenableAction(view))
    }

    class ClickReenableAction(val view: View?) : () -> Unit {

        override fun invoke() {
            // A null view is skipped, so nothing is re-enabled.
            if (view != null) {
                view.isClickable = true
            }
        }
    }
}
