// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.ads.rewarded

import android.app.Activity

class RewardedImpl {
    companion object {
        fun a(rewarded: RewardedImpl?, activity: Activity?) {}
    }
}
