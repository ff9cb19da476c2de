/*
 * Tap helpers for views: a listener that drops repeat taps within 500 ms, and an action posted to
 * a view after a delay.
 */
package click

import android.os.SystemClock
import android.view.View

/** Like setOnClickListener, but a tap within 500 ms of the last handled one is ignored. */
fun View.setSingleClickListener(onClick: (View) -> Unit) {
    // Each call keeps its own timer, so two listeners never share one.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            onClick(it)
        }
    }
}

/** Runs [action], which makes [view] clickable again, on the view's thread after [delayMillis]. */
fun setClickableAfter(view: View?, delayMillis: Long, action: () -> Unit) {
    view?.postDelayed(action, delayMillis)
}
