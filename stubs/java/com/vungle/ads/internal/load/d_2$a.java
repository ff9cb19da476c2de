// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal.load;

public class d_2$a {
    public static void a(d_2 loader, Throwable error, Object response) {}
    public static void b(d_2 loader, Object response, com.vungle.ads.internal.network.d_2 call) {}
}
