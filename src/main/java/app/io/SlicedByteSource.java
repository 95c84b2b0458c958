/*
 * Exposes a window of another byte source; start and end are clamped to the range from zero to the
 * underlying source's length.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedByteSource extends ByteSource {
    public final ByteSource byteSource;
    public final long start;
    public final long end;

    public SlicedByteSource(com.google.android.play.core.assetpacks.a0_2 byteSource, long offset, long length) {
        this.byteSource = byteSource;
        this.start = clamp(offset);
        // end is clamped after adding length: offset 10 and length 50 on a 40-byte source give
        // start 10, end 40 and length 30.
        this.end = clamp(start + length);
    }

    @Override
    public final long length() {
        return end - start;
    }

    // Reads from the start of the slice; the offset argument is not used.
    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        long actualStart = clamp(start);
        long actualEnd = clamp(length + actualStart);
        // Worked case: start 10 and length 100 on a 40-byte source give actualEnd 40, so 30 bytes
        // are opened from offset 10.
        long actualSliceLength = actualEnd - actualStart;

        return byteSource.openStream(actualStart, actualSliceLength);
    }

    /**
     * Closing does nothing; the underlying source is not closed here.
     */
    @Override
    public final void close() throws IOException {

    }

    /**
     * Negative values become 0 and values past the underlying length become that length.
     */
    public final long clamp(long value) {
        if (value < 0L) return 0L;
        else if (value > byteSource.length()) return byteSource.length();
        return value;
    }

}
