// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal;

public class c_2 {
    public static c_2$a a;
}
