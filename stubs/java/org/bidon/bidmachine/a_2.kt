// Stand-in for Bidon mediation: compile surface only.
package org.bidon.bidmachine

import android.content.Context
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.auction.models.AdUnit

class a_2 {
    var a = 0.0
    lateinit var b: AdUnit
    lateinit var c: Context
    lateinit var d: BannerFormat
    var e = 0L
    var f: String? = null
}
