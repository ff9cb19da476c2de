// Stand-in for Google Mobile Ads: compile surface only.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
