// Stand-in for Bidon mediation: compile surface only.
package org.bidon.bidmachine.impl

import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerView
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.stats.StatisticsCollector
import org.bidon.sdk.stats.models.BidType

class a_2 {
    lateinit var c: StatisticsCollector
    var d: BannerRequest? = null
    var e: BannerView? = null
    var f: BannerFormat? = null
    fun emitEvent(event: AdEvent) {}

    companion object {
        fun a(format: BannerFormat?): Any? = null
    }
}

class c_2(banner: a_2, bidType: BidType?)
