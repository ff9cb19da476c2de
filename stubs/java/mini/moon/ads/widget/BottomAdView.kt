// Stand-in for the maker's ad library (mini.moon.ads bottom banner/native ad view): an empty view;
// its loads do nothing.
package mini.moon.ads.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BottomAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadAd(nativePlacement: String, bannerPlacement: String, flag: Boolean) {}
    fun loadBanner(nativePlacement: String, bannerPlacement: String, flag: Boolean) {}
    fun init(nativePlacement: String, bannerPlacement: String, flag: Boolean) {}
}
