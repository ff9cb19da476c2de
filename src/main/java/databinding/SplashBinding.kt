/*
 * A hand-written binding for the splash layout with no variables, so every data binding hook is
 * empty and nothing is ever pending.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mini.moon.core.R

/** Binding of the core layout base_splash_activity: the logo and the banner container; no variables. */
class SplashBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val logoImage: ImageView = root.findViewById(R.id.logoImage)!!
    val bannerContainer: FrameLayout = root.findViewById(R.id.bannerContainer)!!

    /**
     * Clears the root's plain tag, then setRootTag stores this binding on the root so
     * DataBindingUtil.getBinding can find it.
     */
    init {
        root.tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
