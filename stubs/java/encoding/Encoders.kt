// Stand-in for Firebase's encoders (the message encoder that ENCODER names): compile surface only, writes nothing.
package encoding

import java.io.OutputStream
import messages.EncodableMessage

object Encoders {
    @JvmField val ENCODER = Encoder()

    class Encoder {
        fun encode(message: EncodableMessage, out: OutputStream) {}
    }
}
