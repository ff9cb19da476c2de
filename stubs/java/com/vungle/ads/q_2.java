// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads;

public class q_2 {
    public static q_2$b b;
}
