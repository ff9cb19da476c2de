/*
 * Base whose requests ask for no ad size (it returns null) and which accepts every size as valid,
 * null included.
 */
package com.vungle.ads

import android.content.Context

abstract class g0_2(context: Context) : com.vungle.ads.internal.a_2(context) {

    override fun getAdSizeForAdRequest(): r1_2? {
        return null
    }

    override fun isValidAdSize(adSize: r1_2?): Boolean {
        return true
    }
}
