package ads

import analytics.Analytics
import analytics.AnalyticsBuilder
import android.content.Context

/** The analytics client, as the ad and coin dialogs reach it from a context. */
val Context.adManager: Analytics get() = AnalyticsBuilder(this).build()
