package analytics

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Injected into the screens that add [observer] to their activity: it logs a screen view on each resume. */
class AnalyticsObserver {
    val observer = LifecycleEventObserver { owner, event ->
        if (event == Lifecycle.Event.ON_RESUME && owner is Activity) AnalyticsLogger.logScreen(owner, owner.javaClass.simpleName)
    }
}
