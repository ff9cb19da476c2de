// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.adapter

import android.view.View
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.config.BidonError

abstract class AdEvent {
    class Fill(ad: Ad) : AdEvent()
    class PaidRevenue(ad: Ad, adValue: Any?) : AdEvent()
    class LoadFailed(cause: BidonError) : AdEvent()
}

class AdViewHolder(view: View, width: Int, height: Int)
