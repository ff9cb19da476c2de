// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads;

public class q_2$b {
    public void d(q_2 ad) {}
    public static void f(q_2 ad, t1_2 error) {}
}
