/*
 * Metric base carrying two optional Long values, each null until a caller sets it.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

abstract class e0_2(metricType: Sdk.SDKMetric.b_2) : q0_2(metricType) {
    var valueFirst: Long? = null
    var valueSecond: Long? = null
}
