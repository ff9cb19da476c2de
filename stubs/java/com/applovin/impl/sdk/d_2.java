// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

public class d_2 {
    public static void a(d_2 a) {}
}
