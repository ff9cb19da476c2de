// Stand-in for AppLovin: compile surface only.
package com.applovin.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView {
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) {}
    public void setAdClickListener(Object listener) {}
    public void setAdDisplayListener(Object listener) {}
    public void setAdLoadListener(Object listener) {}
    /**
     * Does nothing here, unlike AppLovin, which requests an ad for the view.
     */
    public void loadNextAd() {}
}
