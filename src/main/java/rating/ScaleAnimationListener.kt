/*
 * Marks the view selected when its animation starts. End and repeat do nothing, so the selection
 * is never cleared here.
 */
package rating

import android.view.View
import android.view.animation.Animation

/** Fills the star [view] as its pop starts. */
class ScaleAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.isSelected = true
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
