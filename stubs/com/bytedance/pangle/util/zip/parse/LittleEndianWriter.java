// Stand-in for the Pangle plug-in framework's little-endian reads and writes of zip record fields.
package com.bytedance.pangle.util.zip.parse;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class LittleEndianWriter {
    public final byte[] shortBuffer = new byte[2];
    private final byte[] intBuffer = new byte[4];

    public static void putShort(byte[] buffer, int value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >> 8);
    }

    public long readUInt32(RandomAccessFile file) throws IOException {
        file.readFully(intBuffer);
        return (intBuffer[0] & 0xFFL) | (intBuffer[1] & 0xFFL) << 8 | (intBuffer[2] & 0xFFL) << 16 | (intBuffer[3] & 0xFFL) << 24;
    }

    public int readUInt16(RandomAccessFile file) throws IOException {
        file.readFully(shortBuffer);
        return (shortBuffer[0] & 0xFF) | (shortBuffer[1] & 0xFF) << 8;
    }

    public void writeUInt32(OutputStream out, int value) throws IOException {
        out.write(new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)});
    }

    public void writeUInt16(OutputStream out, int value) throws IOException {
        out.write(new byte[]{(byte) value, (byte) (value >> 8)});
    }

    public void writeInt(OutputStream out, int value) throws IOException {
        writeUInt32(out, value);
    }

    public void writeShort(OutputStream out, int value) throws IOException {
        writeUInt16(out, value);
    }
}
