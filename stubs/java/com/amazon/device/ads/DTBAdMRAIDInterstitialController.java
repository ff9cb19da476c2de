// Stand-in for Amazon APS/DTB: compile surface only.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController extends DTBAdMRAIDController {
    public static void g(DTBAdMRAIDInterstitialController a) {}
}
