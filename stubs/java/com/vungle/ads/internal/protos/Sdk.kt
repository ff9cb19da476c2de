// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.protos

class Sdk {
    class SDKError {
        enum class b_2 { OUT_OF_MEMORY, PLACEMENT_AD_TYPE_MISMATCH, INVALID_PLACEMENT_ID, PRIVACY_URL_ERROR }
    }

    class SDKMetric {
        enum class b_2 { PLAY_AD_API }
    }
}
