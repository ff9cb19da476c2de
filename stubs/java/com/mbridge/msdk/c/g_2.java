// Stand-in for Mintegral: compile surface only.
package com.mbridge.msdk.c;

public class g_2 {}
