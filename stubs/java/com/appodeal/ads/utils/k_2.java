// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.utils;

public class k_2 {
    public interface a_2 {
        void d();
    }
}
