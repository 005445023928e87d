// Stand-in for the Pangle plug-in framework's stream copies: a stream into another (both closed after), a byte range of
// one file onto the end of another.
package com.bytedance.pangle.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class StreamUtils {
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
        }
    }

    public static void copy(RandomAccessFile source, RandomAccessFile target, long start, long end, String entryName) throws IOException {
        source.seek(start);
        byte[] buffer = new byte[8192];
        for (long left = end - start; left > 0; ) {
            int n = source.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n == -1) {
                throw new EOFException(entryName);
            }
            target.write(buffer, 0, n);
            left -= n;
        }
    }
}
