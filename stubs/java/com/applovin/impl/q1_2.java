// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class q1_2 {
    public static class a_2 {
        public static void i(a_2 a, f9_2 b, q5_2 c) {}
    }
}
