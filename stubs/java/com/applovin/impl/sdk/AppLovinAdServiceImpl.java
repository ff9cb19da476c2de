// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    public static void b(AppLovinAdServiceImpl a, AppLovinError b, AppLovinAdLoadListener c) {}
}
