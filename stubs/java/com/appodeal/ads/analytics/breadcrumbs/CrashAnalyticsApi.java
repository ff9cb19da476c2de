// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.analytics.breadcrumbs;

import com.appodeal.ads.modules.common.internal.service.Service;

public interface CrashAnalyticsApi {
    CrashAnalyticsApi addServices(Service... service);
}
