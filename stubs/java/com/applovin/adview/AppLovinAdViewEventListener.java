// Stand-in for AppLovin: compile surface only.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {}
