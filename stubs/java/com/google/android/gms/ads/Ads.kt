// Stand-in for Google Mobile Ads: compile surface only.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

class AdValue

abstract class FullScreenContentCallback

interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
