// Stand-in for AppLovin: compile surface only.
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 a) {}
}
