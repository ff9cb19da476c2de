// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class kb_2 {
    public static void d(kb_2 a, com.applovin.impl.sdk.ad.b_2 b, Runnable c) {}
}
