// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class fm_2 {
    public static void e(fm_2 a, zj_2 b, yj_2.a_2 c) {}
}
