// Stand-in for AppLovin: compile surface only.
package com.applovin.impl.sdk;

import android.view.InputEvent;
import java.util.List;

public class q_2 {
    public static void e(q_2 a, List<?> b) {}
    public static void d(q_2 a, List<Object> b, InputEvent c) {}
}
