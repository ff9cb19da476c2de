// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl_2;

public class b_2 {
    public static Object M(Object a, tl_2 b) {
        return null;
    }
}
