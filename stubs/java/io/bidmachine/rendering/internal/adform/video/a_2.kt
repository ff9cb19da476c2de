// Stand-in for BidMachine: compile surface only.
package io.bidmachine.rendering.internal.adform.video

import android.net.Uri

class a_2 {
    class c_2 {
        companion object {
            fun a(c: c_2?, uri: Uri?) {}
        }
    }
}
