// Stand-in for the myTracker analytics SDK: compile surface only.
package com.my.tracker.campaign

class CampaignService {
    companion object {
        fun a(service: CampaignService?, value: String?, callback: Runnable?) {}
    }
}
