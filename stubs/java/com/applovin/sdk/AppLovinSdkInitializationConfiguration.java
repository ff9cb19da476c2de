// Stand-in for AppLovin: compile surface only.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {}
