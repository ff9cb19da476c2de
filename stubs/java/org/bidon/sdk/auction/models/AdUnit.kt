// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.auction.models

import org.bidon.sdk.stats.models.BidType

class AdUnit {
    val bidType: BidType? = null
}
