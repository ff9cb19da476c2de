/*
 * Maps t to sin(pi * t): 0 at both ends and 1 at t = 0.5; for example, 0.25 gives about 0.71.
 */
package rating

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/** Rises to the animation's end value at half time and falls back: a star "pops" and settles. */
class RateInterpolator : Interpolator {
    override fun getInterpolation(input: Float) = sin(PI * input).toFloat()
}
