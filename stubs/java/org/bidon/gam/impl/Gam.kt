// Stand-in for Bidon mediation: compile surface only.
package org.bidon.gam.impl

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
