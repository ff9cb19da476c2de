// Stand-in for Mintegral: compile surface only.
package com.mbridge.msdk.foundation.controller;

public class c_2 {
    public static c_2 m() { return null; }
    public String k() { return null; }
}
