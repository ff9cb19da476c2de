// Stand-in for AppLovin: compile surface only.
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class mg_2 {
    public static void b(mg_2 a, View b, List<?> c) {}
}
