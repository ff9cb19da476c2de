package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service

/**
 * The main entry point for crash analytics.
 *
 * Provides functionality for crash analytics service registration via [addServices] and allows adding breadcrumbs using [addBreadcrumb].
 *
 * ## Usage
 *
 * Add breadcrumbs to trace significant events and/or actions that occurred before a crash. These breadcrumbs help developers
 * understand the context of errors and facilitate debugging:
 *
 * ```kotlin
 * CrashAnalytics.addBreadcrumb(Breadcrumb.NavigationBreadcrumb("TransitionState", "NavigationScreen"))
 *
 * CrashAnalytics.addBreadcrumb(Breadcrumb.EventBreadcrumb("EventKey", "EventState", "EventMessage"))
 * ```
 *
 * ## Considerations
 * - Limit both the number and size of breadcrumbs.
 * - Avoid setting sensitive information to ensure user privacy.
 */
public object CrashAnalytics : CrashAnalyticsApi {

    /**
     * Shared instance built without a file lock or continuation, so close() and the initialization
     * callbacks have nothing to release or resume.
     */
    private val analytics = CrashAnalyticsImpl()

    /**
     * Registers crash analytics service(s) to which breadcrumbs are delivered.
     *
     * @param service The list of various crash analytics service(s) (e.g. Firebase Crashlytics).
     * @return The instance of [CrashAnalyticsApi].
     */
    override fun addServices(vararg service: Service): CrashAnalyticsImpl {
        // The spread operator forwards the vararg as separate elements.
        return analytics.addServices(*service)
    }

    /**
     * Module-internal, so only SDK code in this module can add breadcrumbs.
     */
    internal fun addBreadcrumb(breadcrumb: Breadcrumb) {
        analytics.addBreadcrumb(breadcrumb)
    }
}
