// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.stats;

import org.bidon.sdk.ads.Ad;

public interface StatisticsCollector {
    Ad getAd();
    Object getDemandId();
}
