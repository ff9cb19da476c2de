// Stand-in for Bidon mediation: compile surface only.
package org.bidon.admob.impl

import com.google.android.gms.ads.FullScreenContentCallback
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.stats.StatisticsCollector

class b_2 {
    lateinit var d: StatisticsCollector
    fun emitEvent(event: AdEvent) {}
}

class k_2 {
    lateinit var e: StatisticsCollector
    fun emitEvent(event: AdEvent) {}
}

class h_2(rewarded: k_2)
class i_2(rewarded: k_2)
class n_2(impression: h_2, click: i_2, rewarded: k_2) : FullScreenContentCallback()
