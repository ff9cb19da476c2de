// Stand-in for Mintegral: compile surface only.
package com.mbridge.msdk.out

import android.content.Context

class BannerSize(type: Int, width: Int, height: Int)

interface BannerAdListener

class MBBannerView(context: Context) {
    fun init(size: BannerSize, placementId: String?, unitId: String?) {}
    fun setBannerAdListener(listener: BannerAdListener?) {}
    /**
     * Loads nothing here, while Mintegral's banner view loads the bid's ad and reports to its
     * listener.
     */
    fun loadFromBid(token: String?) {}
}
