// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void c(MaxAdViewImpl a, a_2.a_3 b, com.applovin.impl.mediation.d_2.b_2 c) {}
}
