package app.util;

public final class ByteUtils {

    /**
     * An empty byte array constant.
     */
    public static final byte[] EMPTY_BYTES = {};

    /**
     * Converts a byte array into a long value.
     * @param from The byte array
     * @param off The initial offset into the byte array. It is
     *            assumed that positions off up to off+len-1 contain the input bytes
     *            in <var>little-endian</var> order.
     * @param len The number of bytes to read.
     * @return A long value that represents the input.
     * @throws IllegalArgumentException
     *         In the case the byte array does not fit into
     *         a long value.
     */
    public static long bytesToLong(final int off, final int len, byte[] from) {
        // A len of 0 returns 0.
        if (len > 8) {
            throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
        }
        long number = 0;
        for (int i = 0; i < len; i++) {
            // Masking with 0xffL stops sign extension. For example, bytes 0x34, 0x12 give 0x1234.
            number |= (from[off + i] & 0xffL) << (8 * i);
        }
        return number;
    }

    /**
     * Converts a long value into a byte array.
     *
     * @param number the value to convert.  The {@code length} least
     *                                   significant bytes in {@code number} will be converted.
     * @param target the array to store the result to.  Must be large enough to hold the result.
     * @param length the number of bytes.
     */
    public static void longToBytes(long number, final byte[] target,
                                   final int length) {
        // Always writes from index 0, least significant byte first. The shift is arithmetic, so
        // once the original bytes are used up, a negative number fills the remaining slots with
        // 0xff and a non-negative one with 0.
        for (int i = 0; i < length; i++) {
            target[i] = (byte) (number & 0xff);
            number >>= 8;
        }
    }
}
