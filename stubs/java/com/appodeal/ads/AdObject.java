// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads;

public class AdObject<A, B, C, D> {
    public AdNetwork getAdNetwork() {
        return null;
    }
}
