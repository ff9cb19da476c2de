// Stand-in for Unity Ads: compile surface only.
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds

class ShowOperationState {
    companion object {
        fun a(state: ShowOperationState?) {}
        fun d(state: ShowOperationState?, completion: UnityAds.UnityAdsShowCompletionState?) {}
    }
}
