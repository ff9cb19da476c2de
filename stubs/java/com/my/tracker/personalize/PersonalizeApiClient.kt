// Stand-in for the myTracker analytics SDK: compile surface only.
package com.my.tracker.personalize

import android.os.Handler

class PersonalizeRequest

class PersonalizeApiClient {
    interface OnCompleteListener

    companion object {
        fun b(client: PersonalizeApiClient?, url: String?, request: PersonalizeRequest?, handler: Handler?, listener: OnCompleteListener?) {}
    }
}
