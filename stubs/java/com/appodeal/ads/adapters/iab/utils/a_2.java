// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.adapters.iab.utils;

public class a_2 {
    public interface b_2 {
        void a();
    }
}
