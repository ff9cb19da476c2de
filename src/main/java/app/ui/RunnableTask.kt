/*
 * A Runnable whose type picks the work: 0 passes value and a j1_2 target to m_2.b, and any other
 * type plays a scale pulse on a view, with value as the duration in milliseconds.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.inmobi.media.j1_2
import com.inmobi.media.m_2
import rating.RateInterpolator
import rating.ScaleAnimationListener

class RunnableTask(
    @JvmField val value: Int,
    @JvmField val type: Int,
    @JvmField val target: Any
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                m_2.b(value, target as j1_2)
            }

            else -> {
                val view = target as View
                // Scales from 1x to 1.5x on both axes around the view's center (pivots at 0.5
                // relative to itself); value 300 runs it for 300 ms.
                val animation: Animation = ScaleAnimation(
                    1.0f, 1.5f, 1.0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation.interpolator = RateInterpolator()
                animation.duration = value.toLong()
                animation.setAnimationListener(ScaleAnimationListener(view))
                view.startAnimation(animation)
            }
        }
    }
}
