// Stand-in for BidMachine's shaded Media3 (ExoPlayer): compile surface only.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public static <T> T G(Object future, Object state) { return null; }
    public static void I(SimpleBasePlayer player, Object operation) {}
}
