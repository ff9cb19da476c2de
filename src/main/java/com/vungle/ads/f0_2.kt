/*
 * Contract for ads that load from optional markup and then play; play's context defaults to null.
 */
package com.vungle.ads

import android.content.Context

interface f0_2 : a_2 {
    open fun play(context: Context? = null)
    override fun load(adMarkup: String?)
    override fun canPlayAd(): Boolean?
}
