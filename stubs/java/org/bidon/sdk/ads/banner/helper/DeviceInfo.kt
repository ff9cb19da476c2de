// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.ads.banner.helper

object DeviceInfo {
    fun isTablet() = false
}
