// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads;

public class s0_2$b {
    public static void c(s0_2 ad, t1_2 error) {}
}
