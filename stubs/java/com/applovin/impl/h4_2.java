// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

import android.app.Activity;

public class h4_2 {
    public static void b(h4_2 a, Activity b, c_2 c) {}

    public static class c_2 {}
}
