// Stand-in for Amazon APS/DTB: compile surface only.
package com.amazon.device.ads;

public class DTBAdMRAIDBannerController extends DTBAdMRAIDController {
    public static void p(DTBAdMRAIDBannerController a) {}
}
