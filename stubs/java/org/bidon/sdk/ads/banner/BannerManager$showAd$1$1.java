// Stand-in for Bidon mediation: compile surface only.
package org.bidon.sdk.ads.banner;

import org.bidon.sdk.ads.Ad;

public class BannerManager$showAd$1$1 {
    public static void a(BannerManager manager, Ad ad) {}
}
