// Stand-in for Bidon mediation: compile surface only.
package org.bidon.unityads.impl

import android.app.Activity
import com.unity3d.services.banners.BannerView
import org.bidon.sdk.ads.banner.BannerFormat

class a_2 {
    var c: Any? = null
}

class b_2(banner: a_2) : BannerView.IListener

class c_2 {
    lateinit var a: Activity
    lateinit var b: BannerFormat
    lateinit var e: String
}
