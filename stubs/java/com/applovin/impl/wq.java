// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class wq {
    public static class a_2 {
        public static void f(a_2 a, f9_2 b, q5_2 c) {}
    }
}
