// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.auction.ext

import org.bidon.sdk.ads.banner.BannerFormat

fun BannerFormat.getWidth(): Int = 0
fun BannerFormat.getHeight(): Int = 0
