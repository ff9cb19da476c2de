// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.auction.ext

import org.bidon.sdk.ads.banner.BannerFormat

val BannerFormat.width: Int get() = 0
val BannerFormat.height: Int get() = 0
