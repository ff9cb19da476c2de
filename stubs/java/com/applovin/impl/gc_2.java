// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinAd;

public class gc_2 {
    public static void L(AppLovinAdViewEventListener a, AppLovinAd b, AppLovinAdView c) {}
    public static void m(MaxAdReviewListener a, String b, MaxAd c) {}
}
