// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

import android.content.Context;

public class l_2 {
    public static void b(l_2 a, com.applovin.impl.sdk.ad.b_2 b, Context c) {}
}
