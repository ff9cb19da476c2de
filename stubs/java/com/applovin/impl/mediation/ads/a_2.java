// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {}
}
