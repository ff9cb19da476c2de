/*
 * Stream reading helpers: one fills a range of a caller's array until it is full or the stream
 * ends, the other collects up to a given byte count into a new array.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    public static final byte[] BUFFER = new byte[4096];

    public static int readFully(final InputStream input, final byte[] buffer, final int offset, final int length)
        throws IOException {
        if (length < 0 || offset < 0) {
            throw new IndexOutOfBoundsException();
        }

        final int endOffset = offset + length;

        // endOffset < 0 catches int overflow, e.g. offset 2147483647 with length 1 wraps negative.
        if (endOffset > buffer.length || endOffset < 0) {
            throw new IndexOutOfBoundsException();
        }

        int remaining = length;

        while (remaining != 0) {
            final int location = length - remaining;
            final int count = input.read(buffer, offset + location, remaining);

            if (-1 == count) {
                break;
            }

            remaining -= count;
        }

        // Fewer than length bytes are returned only at end of stream; e.g. length 10 with reads of
        // 6 then -1 returns 6.
        return length - remaining;
    }

    public static byte[] readStreamBytes(int bytesToRead, FilterInputStream streamToRead) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads go in chunks of at most 8024 bytes; e.g. 20000 bytes arrive as 8024, 8024 and
        // 3952.
        int bufferSize = (int) Math.min(8024, bytesToRead);
        byte[] buffer = new byte[bufferSize];

        int totalBytesReadSoFar = 0;
        int bytesRead = 0;
        while (totalBytesReadSoFar < bytesToRead) {
            bytesRead = streamToRead.read(buffer, 0, (int) Math.min(bytesToRead - totalBytesReadSoFar, bufferSize));
            if (-1 == bytesRead) {
                break;
            }
            byteArrayOutputStream.write(buffer, 0, bytesRead);
            totalBytesReadSoFar += bytesRead;
        }

        return byteArrayOutputStream.toByteArray();
    }
}
