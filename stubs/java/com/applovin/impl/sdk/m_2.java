// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

public class m_2 {
    public static void a(m_2 a, Long b) {}
}
