// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class d5_2 {
    public static void a(d5_2 a, com.applovin.impl.sdk.ad.b_2 b, Object c) {}
}
