// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.ads.banner

import android.app.Activity

enum class BannerFormat { Banner, LeaderBoard, MRec, Adaptive }

class BannerManager {
    companion object {
        fun a(manager: BannerManager?, activity: Activity?) {}
    }
}
