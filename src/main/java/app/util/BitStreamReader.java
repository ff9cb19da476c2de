package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Implements an input stream that can read entire bits/bit sequences
 * from a given {@link InputStream}.
 *
 * <p>A {@link BitStreamReader} is not thread safe.</p>
 *
 */
public class BitStreamReader implements Closeable {
    /** Internal byte buffer to speed up bit reading. */
    public long bitBuffer;
    /** Internal bit position marker. */
    public int bitCount;
    /** The byte order of the bit stream. */
    public final ByteOrder byteOrder;
    /** The underlying {@link CountingInputStream}. */
    public final CountingInputStream countingStream;
    /** A lookup table for bit masks. */
    public static final long[] BIT_MASKS = new long[64];

    static {
        // BIT_MASKS[i] has the low i bits set and BIT_MASKS[0] is 0; for example BIT_MASKS[3] is
        // 7. Index 63 is the largest, which is why count may not exceed 63.
        for (int i = 1; i <= 63; ++i) {
            BIT_MASKS[i] = (BIT_MASKS[i - 1] << 1) + 1L;
        }
    }

    /**
     * Instantiates a new instance of this class.
     *
     * @param inputStream the {@link InputStream} used to read bits from
     * @param byteOrder the byte order of the bit stream
     */
    public BitStreamReader(InputStream inputStream, ByteOrder byteOrder) {
        countingStream = new CountingInputStream(inputStream);
        this.byteOrder = byteOrder;
    }

    /**
     * Reads a bit sequence of up to 63 bits from local buffer and returns
     * it.
     *
     * @param count The exact number of bits to return.
     *
     * @return The bits encoded inside a long value.
     */
    public final long readBitsFromBuffer(int count) {
        // The caller must ensure bitCount >= count.
        long negatedShift, result;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            result = bitBuffer & BIT_MASKS[count];
            bitBuffer >>>= count;
        } else {
            negatedShift = bitCount - count;
            // Takes the count bits just below the highest valid bit. For example, bitCount 12 and
            // count 5 shift by 7 and return bits 11 to 7. Older high bits stay in the buffer and
            // are masked off.
            result = bitBuffer >> negatedShift & BIT_MASKS[count];
        }
        bitCount -= count;
        return result;

    }

    /**
     * Closes the stream. This also closes the underlying stream.
     *
     * @throws IOException
     *     if an I/O error has occurred
     */
    @Override
    public final void close() throws IOException {
        countingStream.close();
    }

    /**
     * Reads the amount of bits provided by the count parameter from
     * the underlying input stream.
     * If the stream ends before the required amount of bits could be read,
     * -1 is returned, indicating the end of stream.
     *
     * @param count The number of bits to read. Must be <tt>0 <= count <= 63</tt>.
     *
     * @return The bits as long value or -1 if the end of stream is reached.
     *
     * @throws IOException if an I/O error occurred while reading from the underlying stream
     *      or the parameter count is invalid.
     */
    public final long readBits(final int count) throws IOException {
        // IMPORTANT: count must be < 64
        if (count < 0 || count > 63) {
            throw new IOException("count must not be negative or greater than 63");
        }
        ByteOrder byteOrder = this.byteOrder;

        // Stopping at 57 keeps the buffer within 64 bits: at most 56 bits plus one more byte.
        while (bitCount < count  &&  bitCount < 57) {
            long nextByte = countingStream.read();
            // Bytes already added stay buffered, so a later shorter read can still use them.
            if (nextByte < 0)return -1;   // return -1 to indicate EOF

            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                bitBuffer |= nextByte << bitCount;
            } else {
                bitBuffer <<= 8;
                bitBuffer |= nextByte;
            }
            bitCount += 8;
        }
        if (bitCount >= count) {
            return readBitsFromBuffer(count);
        }

        // not enough bits in the buffer, need to read next byte and chop the rest
        int shift = count - bitCount;    // number of bits to read from next byte
        int restCount = 8 - shift;        // number of bits to keep from next byte
        long nextByte = countingStream.read();
        if (nextByte < 0) {
            return nextByte;
        }

        long result;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The low shift bits of the new byte go above the buffered bits. Its high restCount
            // bits become the new buffer.
            result = bitBuffer | ((nextByte & BIT_MASKS[shift]) << bitCount);
            bitBuffer = (nextByte >>> shift) & BIT_MASKS[restCount];
        } else {
            // The top shift bits of the new byte are appended below the buffered bits. Its low
            // restCount bits are kept.
            bitBuffer <<= shift;
            bitBuffer |= (nextByte >>> restCount) & BIT_MASKS[shift];
            result = bitBuffer;
            bitBuffer = nextByte & BIT_MASKS[restCount];
        }
        bitCount = restCount;

        // Clears stale high bits left by the big-endian path.
        return result & BIT_MASKS[count];
    }
}
