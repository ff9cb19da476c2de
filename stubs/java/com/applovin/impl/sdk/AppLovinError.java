// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

public class AppLovinError {}
