// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.utils;

public class Log {
    public static void log(String tag, String message) {}
}
