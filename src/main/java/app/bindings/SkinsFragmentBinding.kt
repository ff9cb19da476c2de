/*
 * Looks up the skin list screen's views once, at construction, through ViewsBinding.view, which
 * runs after the base init has tagged the root. A missing id, or a view of another type, makes
 * construction throw.
 */
package app.bindings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import mini.moon.ads.widget.BottomAdView
import mini.tools.mlskin.R

/** Binding of skins_fragment, the skin list screen. */
class SkinsFragmentBinding(component: DataBindingComponent?, root: View) : ViewsBinding(component, root) {
    @JvmField val toolbar: Toolbar = view(R.id.toolbar)
    @JvmField val shimmerFrameLayout: ShimmerFrameLayout = view(R.id.shimmerFrameLayout)
    @JvmField val recyclerView: RecyclerView = view(R.id.rcvItems)
    @JvmField val emptyStateView: AppCompatTextView = view(R.id.emptyStateView)
    @JvmField val adContainer: BottomAdView = view(R.id.ad_container)
}
