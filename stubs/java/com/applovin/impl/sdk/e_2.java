// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

public class e_2 {
    public static class b_2 {}
}
