// Stand-in for Meta Audience Network: compile surface only.
package com.facebook.ads

class AudienceNetworkAds {
    interface InitResult {
        val isSuccess: Boolean
    }
}
