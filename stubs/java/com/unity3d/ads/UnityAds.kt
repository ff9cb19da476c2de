// Stand-in for Unity Ads: compile surface only.
package com.unity3d.ads

interface IUnityAdsInitializationListener

class UnityAds {
    enum class UnityAdsInitializationError { INTERNAL_ERROR }
    /**
     * Only COMPLETED here; Unity Ads also defines SKIPPED.
     */
    enum class UnityAdsShowCompletionState { COMPLETED }
}
