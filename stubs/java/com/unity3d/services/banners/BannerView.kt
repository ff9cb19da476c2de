// Stand-in for Unity Ads: compile surface only.
package com.unity3d.services.banners

import android.app.Activity

class UnityBannerSize(width: Int, height: Int)

class BannerView(activity: Activity, placementId: String, size: UnityBannerSize) {
    interface IListener

    fun setListener(listener: IListener?) {}
    /**
     * Loads nothing here, while Unity's BannerView requests an ad and reports to its listener.
     */
    fun load() {}
}
