// Stand-in for the ad layer's native ad load listener: compile surface only.
package adevents

import adunits.NativeAdUnit

interface NativeAdLoadListener {
    fun onNativeAdReady(unit: NativeAdUnit)
}
