// Stand-in for the InMobi ad SDK: compile surface only.
package com.inmobi.unifiedId

interface InMobiUnifiedIdInterface

class InMobiUnifiedIdService {
    companion object {
        fun b(callback: InMobiUnifiedIdInterface?) {}
    }
}
