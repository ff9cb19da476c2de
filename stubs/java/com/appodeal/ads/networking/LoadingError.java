// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.networking;

public class LoadingError {}
