/*
 * Forwards the PixelCopy result code, together with the shared flag and target it was built with,
 * to sa_2.a.
 */
package app.ui

import android.view.PixelCopy
import com.inmobi.media.sa_2
import kotlin.jvm.internal.Ref

class PixelCopyListener(
    @JvmField val finished: Ref.BooleanRef,
    @JvmField val target: sa_2
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        sa_2.a(finished, target, copyResult)
    }
}
