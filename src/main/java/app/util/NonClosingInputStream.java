package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A wrapper for an underlying {@link InputStream} that prevents the stream from being closed
 * by calling {@link #close()}.
 */
public final class NonClosingInputStream extends FilterInputStream {
    /**
     * close() leaves the wrapped stream open, so its owner must close it separately.
     */
    public NonClosingInputStream(final InputStream input) {
        super(input);
    }

    /**
     * The close method of this implementation does nothing as its sole purpose
     * is to prevent the underlying resource from being closed when the close method
     * of this class is invoked.
     *
     * @throws IOException
     *             if an error occurs
     */
    @Override
    public void close() throws IOException {
        // do nothing
    }
}
