package app.extensions

import android.content.Context
import analytics.AnalyticsBuilder

/** The app's event logger, reached from a context. */
fun Context.analytics() = AnalyticsBuilder(this).build()
