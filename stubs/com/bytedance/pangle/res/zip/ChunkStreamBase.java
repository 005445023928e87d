// Stand-in for the Pangle plug-in framework's resource-chunk stream: the little-endian reads a chunk reader makes.
package com.bytedance.pangle.res.zip;

import java.io.IOException;

public class ChunkStreamBase {
    protected final LittleEndianDataInput in;

    public ChunkStreamBase(LittleEndianDataInput in) {
        this.in = in;
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public short readShort() throws IOException {
        return in.readShort();
    }

    public int readInt() throws IOException {
        return in.readInt();
    }

    public int skipBytes(int count) throws IOException {
        return in.skipBytes(count);
    }
}
