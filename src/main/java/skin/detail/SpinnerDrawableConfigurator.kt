/*
 * Callback that colors a circular progress drawable white, reading the color from the fragment's
 * context.
 */
package skin.detail

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

internal class SpinnerDrawableConfigurator constructor(fragment: SkinDetailFragment) : Function1<CircularProgressDrawable, Unit> {

    private val fragment: SkinDetailFragment

    override operator fun invoke(drawable: CircularProgressDrawable) {
        // requireContext throws if the fragment is not attached, so run this only while attached.
        drawable.setColorSchemeColors(ContextCompat.getColor(this.fragment.requireContext(), sg.bigo.ads.R.color.white))
    }

    init {
        this.fragment = fragment
    }
}
