// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads;

import android.os.Handler;

public class b4_2 {
    public static Handler a;
}
