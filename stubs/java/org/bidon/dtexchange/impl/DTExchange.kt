// Stand-in for Bidon mediation: compile surface only.
package org.bidon.dtexchange.impl

import android.content.Context
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.stats.StatisticsCollector

class c_2 {
    lateinit var b: StatisticsCollector
    var d: AdViewHolder? = null
    fun emitEvent(event: AdEvent) {}
}

class b_2(banner: c_2) : InneractiveAdViewEventsListener

class e_2 {
    lateinit var a: Context
    lateinit var b: BannerFormat
}
