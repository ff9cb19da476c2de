/*
 * One OnPreDrawListener whose type picks the behavior: 0 defers to j3_2.a, types other than 0 and
 * 1 defer to VisibilityTracker.a, and 1 limits a TextView's maxLines to the lines that fit its
 * height. Returning false cancels the current frame, so the view lays out again with the new line
 * count and this listener runs once more; when the count already matches, the adjuster's stored
 * listener is removed from the view tree and cleared.
 */
package app.ui

import android.view.ViewTreeObserver
import com.inmobi.media.j3_2
import kotlin.math.max
import kotlin.math.min
import org.bidon.sdk.utils.visibilitytracker.VisibilityTracker
import text.MaxLinesAdjuster

class PreDrawHandler(
    @JvmField val target: Any,
    @JvmField val type: Int
) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        return when (type) {
            0 -> j3_2.a(target as j3_2)
            1 -> {
                val adjuster = target as MaxLinesAdjuster
                var proceed = true
                if (adjuster.enabled) {
                    val textView = adjuster.textView
                    val layout = textView.layout
                    if (layout != null) {
                        // The start is the layout's line count, capped at the line heights that
                        // fit the view plus one: height 100 and lineHeight 30 give 100 / 30 + 1 =
                        // 4; a lineHeight of 0 throws ArithmeticException.
                        var trimLines = min(layout.lineCount, textView.height / textView.lineHeight + 1)
                        // Drop trailing lines that overflow the text area by more than 3 pixels
                        while (trimLines > 0 &&
                            layout.getLineBottom(trimLines - 1) -
                            (textView.height - textView.paddingTop - textView.paddingBottom) > 3
                        ) {
                            trimLines--
                        }
                        trimLines = max(0, trimLines)
                        // A changed count skips this frame so the new maxLines is laid out before
                        // drawing.
                        if (trimLines != textView.maxLines) {
                            textView.maxLines = trimLines
                            proceed = false
                        } else if (adjuster.preDrawListener != null) {
                            val viewTreeObserver = textView.viewTreeObserver
                            viewTreeObserver.removeOnPreDrawListener(adjuster.preDrawListener)
                            adjuster.preDrawListener = null
                        }
                    }
                }
                // When disabled, or when the TextView has no layout yet, the frame proceeds and
                // the listener stays registered.
                proceed
            }

            else -> VisibilityTracker.a(target as VisibilityTracker)
        }
    }
}
