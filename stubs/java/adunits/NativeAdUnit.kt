// Stand-in for the ad layer's native ad unit (holds a loaded Google native ad): compile surface only.
package adunits

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdUnit {
    var nativeAd: NativeAd? = null
}
