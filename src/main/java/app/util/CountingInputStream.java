package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A decorating stream that counts the number of bytes that have passed through
 * the stream so far.
 *
 */
public final class CountingInputStream extends FilterInputStream {

    /** The currently read bytes. */
    public long bytesRead;

    /**
     * Instantiates a new {@link CountingInputStream}.
     *
     * @param inputStream the underlying input stream
     */
    public CountingInputStream(final InputStream inputStream) {
        // bytesRead starts at 0 and grows only through the read methods here. The inherited skip()
        // passes to the wrapped stream and is not counted.
        super(inputStream);
    }


    /*
     * (non-Javadoc)
     *
     * @see java.io.FilterInputStream#read(byte[], int, int)
     */
    @Override
    public final int read(final byte[] b, final int off, final int len) throws IOException {
        // A zero-length read returns 0 without touching the wrapped stream.
        if (len == 0) {
            return 0;
        }
        final int count = this.in.read(b, off, len);
        // The -1 returned at end of stream is never added to the count.
        if (count >= 0 && count != -1) {
            this.bytesRead += count;
        }
        return count;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.FilterInputStream#read()
     */
    @Override
    public final int read() throws IOException {
        final int result = in.read();
        if (result >= 0) {
            this.bytesRead++;
        }
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.io.FilterInputStream#read(byte[])
     */
    @Override
    public final int read(byte[] b) throws IOException {
        // Goes through the counting overload, so each byte is counted exactly once.
        return this.read(b, 0, b.length);
    }
}
