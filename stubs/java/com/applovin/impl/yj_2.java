// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

public class yj_2 {
    public static class a_2 {}
}
