package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * The app's event logger. Events go to the local log, not to a server.
 */
class Analytics {
    fun logEvent(data: Bundle, eventName: String) {
        Log.i("Analytics", "$eventName ${data.keySet().associateWith { data.get(it) }}")
    }

    fun tracker() = this

    fun getLogger() = this

    fun logger() = this

    val analytics get() = this

    fun events() = this

    fun log(data: Bundle, eventName: String) = logEvent(data, eventName)
}

class AnalyticsBuilder(context: Context) {
    fun build() = Analytics()
}
