package analytics

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver

/** Watches a screen's lifecycle for analytics: each resume is logged as a view of that screen. */
class AnalyticsObserver(private val context: Context) {
    val observer: LifecycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_RESUME) AnalyticsLogger.logScreen(context, source.javaClass.simpleName)
    }
}
