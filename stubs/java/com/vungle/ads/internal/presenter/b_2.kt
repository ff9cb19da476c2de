// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.presenter

import com.vungle.ads.t1_2

interface b_2 {
    fun onAdStart(placementId: String?)
    fun onAdImpression(placementId: String?)
    fun onAdEnd(placementId: String?)
    fun onAdRewarded(placementId: String?)
    fun onAdClick(placementId: String?)
    fun onAdLeftApplication(placementId: String?)
    fun onFailure(error: t1_2)
}
