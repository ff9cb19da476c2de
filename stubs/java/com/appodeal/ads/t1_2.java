// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads;

public class t1_2 {
    public void j() {}

    public interface a_2 {}
}
