// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

public class n_2 {
    public void a(String tag, String message) {}
}
