// Stand-in for an R8-merged SDK payload callback (rb_2 op 7, never reached by the app); compile surface only.
package payload

import java.io.Serializable

class PayloadHandler {
    companion object {
        fun onPayload(handler: PayloadHandler?, payload: Serializable?) {}
    }
}
