// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class j_2 {
    public static void k(j_2 a, AppLovinSdkInitializationConfiguration b) {}
    public static void n(j_2 a, String b) {}
}
