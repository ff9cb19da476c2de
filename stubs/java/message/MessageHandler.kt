// Stand-in for an R8-merged SDK message callback (rb_2 op 8, never reached by the app); compile surface only.
package message

class MessageHandler {
    companion object {
        fun onMessage(handler: MessageHandler?, message: String?) {}
    }
}
