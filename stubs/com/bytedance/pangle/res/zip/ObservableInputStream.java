// Stand-in for the Pangle plug-in framework's input stream that tells a subclass how many bytes each read gave.
package com.bytedance.pangle.res.zip;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ObservableInputStream extends FilterInputStream {
    protected ObservableInputStream(InputStream in) {
        super(in);
    }

    // -1 at the end of the stream.
    public abstract void onBytesRead(int read);

    @Override
    public int read() throws IOException {
        int b = super.read();
        onBytesRead(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        onBytesRead(n);
        return n;
    }

    // A stream that fails to skip has skipped nothing.
    @Override
    public long skip(long count) {
        try {
            return super.skip(count);
        } catch (IOException e) {
            return 0;
        }
    }
}
