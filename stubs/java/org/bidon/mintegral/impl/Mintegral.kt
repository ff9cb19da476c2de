// Stand-in for Bidon mediation: compile surface only.
package org.bidon.mintegral.impl

import com.mbridge.msdk.out.BannerAdListener
import org.bidon.mintegral.c_2

class a_2 {
    var c: Any? = null
    var d: Any? = null
}

class b_2(params: c_2, banner: a_2) : BannerAdListener
