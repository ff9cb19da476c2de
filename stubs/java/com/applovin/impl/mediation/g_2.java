// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.ge_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void m(g_2 a, ge_2 b, Activity c) {}
    public static void c(g_2 a, MaxAdapterResponseParameters b, Activity c) {}
}
