// Stand-in for Mintegral: compile surface only.
package com.mbridge.msdk.c;

public class h_2 {
    public g_2 b(String appId) { return null; }
}
