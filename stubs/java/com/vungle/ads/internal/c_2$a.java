// Stand-in for Liftoff/Vungle: compile surface only.
package com.vungle.ads.internal;

import com.vungle.ads.t1_2;

public class c_2$a {
    public void d(c_2 controller) {}
    public static void e(c_2 controller, t1_2 error) {}
}
