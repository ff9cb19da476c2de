// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads;

public class AdNetwork {
    public String getName() {
        return null;
    }
}
