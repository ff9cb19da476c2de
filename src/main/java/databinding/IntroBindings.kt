package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import mini.moon.ads.NativeAdView
import mini.moon.core.R
import mini.moon.core.presentation.widget.indicator.PageIndicatorView

/** The views of core_introduction_fragment, by id; the layout binds no variable. */
class IntroBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val nativeAdView: NativeAdView = root.findViewById(R.id.nativeAdView)!!
    val btnSkip: TextView = root.findViewById(R.id.btnSkip)!!
    val btnNextOrStart: Button = root.findViewById(R.id.btnNextOrStart)!!
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)!!
    val pageIndicator: PageIndicatorView = root.findViewById(R.id.pageIndicator)!!

    init {
        setRootTag(root)
    }

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}

/** The views of core_slide_fragment, by id; the layout binds no variable. */
class SlideBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val image: ImageView = root.findViewById(R.id.image)!!
    val title: TextView = root.findViewById(R.id.title)!!
    val subtitle: TextView = root.findViewById(R.id.subtitle)!!

    init {
        setRootTag(root)
    }

    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
