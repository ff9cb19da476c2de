// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class vv {
    public static String a(String a, Object b) {
        return null;
    }
}
