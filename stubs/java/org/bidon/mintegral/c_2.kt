// Stand-in for Bidon mediation: compile surface only.
package org.bidon.mintegral

import android.content.Context
import org.bidon.sdk.ads.banner.BannerFormat

class c_2 {
    lateinit var a: Context
    lateinit var b: BannerFormat
    lateinit var e: String
    lateinit var f: String
    lateinit var g: String
}
