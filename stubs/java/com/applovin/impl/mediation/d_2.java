// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {}
}
