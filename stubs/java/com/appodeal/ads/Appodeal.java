// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads;

public class Appodeal {
    /**
     * Always false here, while Appodeal reports whether an ad of those types is loaded.
     */
    public static boolean isLoaded(int adTypes) {
        return false;
    }
}
