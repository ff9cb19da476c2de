/*
 * Each call builds a fresh Analytics and a Bundle from the string pairs, so screen views and
 * errors become ordinary events.
 */
package analytics

import android.content.Context
import androidx.core.os.bundleOf

/**
 * Static shortcuts for screen views, events with string parameters and errors.
 */
object AnalyticsLogger {
    fun logEvent(context: Context, event: String, params: Map<String, String>? = null) {
        AnalyticsBuilder(context).build().logEvent(bundleOf(*params.orEmpty().toList().toTypedArray()), event)
    }

    fun logScreen(context: Context, screen: String) {
        logEvent(context, "screen_view", mapOf("screen_name" to screen))
    }

    fun logError(context: Context, event: String, throwable: Throwable) {
        logError(context, event, throwable.message ?: "Unknown error", null)
    }

    fun logError(context: Context, event: String, message: String, params: Map<String, String>?) {
        // On a duplicate key, params wins. In a map sum the right side replaces the left, so a
        // "message" entry in params overrides the given message.
        logEvent(context, event, mapOf("message" to message) + params.orEmpty())
    }
}
