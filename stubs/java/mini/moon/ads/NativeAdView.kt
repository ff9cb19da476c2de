// Stand-in for the maker's ad library (mini.moon.ads native ad view): an empty view, no ad is shown.
package mini.moon.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
