// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads;

import com.appodeal.ads.networking.LoadingError;

public class i2_2 implements t1_2.a_2 {
    public Callback a;

    public interface Callback {
        void a(LoadingError error);
    }
}
