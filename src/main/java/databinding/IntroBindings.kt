/*
 * Two bindings for the introduction layouts, each taking its views by id through ViewsBinding's
 * view helper when built. IntroBinding covers the whole screen: the ViewPager of pages with its
 * PageIndicatorView, the skip text, one button that serves as both next and start, and a native ad
 * view. SlideBinding covers a single page: its image, title and subtitle.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.viewpager.widget.ViewPager
import app.bindings.ViewsBinding
import mini.moon.ads.NativeAdView
import mini.moon.core.R
import mini.moon.core.presentation.widget.indicator.PageIndicatorView

/** Binding of the core layout core_introduction_fragment. */
class IntroBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val nativeAdView: NativeAdView = view(R.id.nativeAdView)
    val btnSkip: TextView = view(R.id.btnSkip)
    val btnNextOrStart: Button = view(R.id.btnNextOrStart)
    val viewPager: ViewPager = view(R.id.viewPager)
    val pageIndicator: PageIndicatorView = view(R.id.pageIndicator)
}

/** Binding of the core layout core_slide_fragment. */
class SlideBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    val image: ImageView = view(R.id.image)
    val title: TextView = view(R.id.title)
    val subtitle: TextView = view(R.id.subtitle)
}
