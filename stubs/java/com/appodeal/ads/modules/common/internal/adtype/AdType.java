// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.modules.common.internal.adtype;

public class AdType {
    public String getDisplayName() {
        return null;
    }
}
