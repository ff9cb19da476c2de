/*
 * Models breadcrumbs as a fixed key plus a string-to-string details map, which CrashAnalyticsImpl
 * passes to crash reporting services. The nested classes cover navigation, named events, network
 * API requests and mediation events, each building its map from constructor values.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.AdObject
import com.appodeal.ads.modules.common.internal.adtype.AdType

internal interface Breadcrumb {

    val key: String

    fun getDetails(): Map<String, String>

    class NavigationBreadcrumb(val state: String, val screen: String) : Breadcrumb {

        override fun getDetails(): Map<String, String> {
            return mapOf(
                "State" to state,
                "Screen" to screen
            )
        }

        override val key: String
            get() = "Navigation"
    }

    class EventBreadcrumb(override val key: String, val event: String, val message: String?) :
        Breadcrumb {

        /**
         * Message is optional: when null the map holds only the Event entry, so the key is absent
         * rather than empty.
         */
        override fun getDetails(): Map<String, String> = buildMap {
            put("Event", event)
            message?.let { put("Message", it) }
        }
    }

    class NetworkApiBreadcrumb(val adType: AdType?, val request: String) : Breadcrumb {

        override fun getDetails(): Map<String, String> = buildMap {
            put("Request", request)
            adType?.let {
                put("Ad type", it.displayName)
            }
        }

        override val key: String
            get() = "Network API"
    }

    class MediationBreadcrumb(val event: String, val adType: AdType, val ad: AdObject<*, *, *, *>?) : Breadcrumb {

        override fun getDetails(): Map<String, String> = buildMap {
            put("Event", event)
            put("Ad type", adType.displayName)
            // Ad network appears only when both the ad and its network name are non-null.
            ad?.adNetwork?.name?.let {
                put("Ad network", it)
            }
        }

        override val key: String
            get() = "Mediation Core"
    }
}
