/*
 * Reports a throwable to analytics under a fixed recommended-skins error event, using the global
 * application context.
 */
package home

import app.core.AppContextHolder
import analytics.AnalyticsLogger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AnalyticsLogger.logError(context = AppContextHolder.instance!!,
            event = "on_get_recommended_skins_error",
            throwable = error)
    }
}
