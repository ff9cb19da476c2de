// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.modules.common.internal.service;

import java.util.Map;

public interface CrashReportingService extends Service {
    boolean isBreadcrumbsEnabled();

    void addBreadcrumb(String key, Map<String, String> details);

    void reportThrowable(Throwable throwable);
}
