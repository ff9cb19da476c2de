// Stand-in for AppLovin: compile surface only.
package com.applovin.sdk;

public interface AppLovinAd {}
