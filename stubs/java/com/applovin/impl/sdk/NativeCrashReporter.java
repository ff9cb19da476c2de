// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

public class NativeCrashReporter {
    public static void a(NativeCrashReporter a, e_2.b_2 b) {}
}
