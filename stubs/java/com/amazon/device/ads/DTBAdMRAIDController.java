// Stand-in for Amazon APS/DTB: compile surface only.
package com.amazon.device.ads;

public class DTBAdMRAIDController {
    public static void b(DTBAdMRAIDController a, String b) {}
}
