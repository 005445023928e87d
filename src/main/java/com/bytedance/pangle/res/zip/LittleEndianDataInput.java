/*
 * Reads primitive values from a byte stream in little-endian order, with the least significant
 * byte first, where java.io.DataInputStream uses big-endian order. Each multi-byte reader pulls
 * single bytes through readRawByte or readUnsignedByte, both of which throw EOFException at end of
 * stream, and then combines them with assembleInt or inline shifts. The float and double readers
 * reuse the int and long readers through their bit conversions.
 */
package com.bytedance.pangle.res.zip;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;

import app.strings.codec.base64.Base64Decryptor;

public final class LittleEndianDataInput extends FilterInputStream implements DataInput {
    public LittleEndianDataInput(ByteCountingInputStream in) {
        super(in);
    }

    /**
     * Only b3 is left unmasked, because shifting it by 24 pushes its sign-extension bits out of
     * the int. The lower three bytes are masked with 255 so that a negative byte cannot fill the
     * higher bytes with ones.
     */
    private static int assembleInt(byte b3, byte b2, byte b1, byte b0) {
        return (b3 << 24) | ((b2 & 255) << 16) | ((b1 & 255) << 8) | (b0 & 255);
    }

    private byte readRawByte() throws IOException {
        int ret = this.in.read();
        if (-1 != ret) {
            return (byte) ret;
        }
        throw new EOFException();
    }

    public final ByteCountingInputStream getBaseStream() {
        return (ByteCountingInputStream) this.in;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        return readUnsignedByte() != 0;
    }

    @Override
    public final byte readByte() throws IOException {
        return (byte) readUnsignedByte();
    }

    @Override
    public final char readChar() throws IOException {
        return (char) readUnsignedShort();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        StreamUtils.readFully(this, buffer, 0, buffer.length);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int nbytes) throws IOException {
        StreamUtils.readFully(this, buffer, offset, nbytes);
    }

    @Override
    public final int readInt() throws IOException {
        // The first byte read is the least significant one, so bytes 01 02 03 04 give 0x04030201.
        byte b3 = readRawByte();
        byte b2 = readRawByte();
        byte b1 = readRawByte();
        return assembleInt(readRawByte(), b1, b2, b3);
    }

    @Override
    public final String readLine() {
        throw new UnsupportedOperationException(Base64Decryptor.decodeString(new byte[]{}, 132));
    }

    @Override
    public final long readLong() throws IOException {
        byte b7 = readRawByte();
        byte b6 = readRawByte();
        byte b5 = readRawByte();
        byte b4 = readRawByte();
        byte b3 = readRawByte();
        byte b2 = readRawByte();
        byte b1 = readRawByte();
        // Uses the same order as readInt over eight bytes. Each byte is masked after widening to
        // long so that a negative byte does not set the upper bits.
        return (((long) readRawByte()) & 255) << 56 | (((long) b1) & 255) << 48 | (((long) b2) & 255) << 40 | (((long) b3) & 255) << 32 | (((long) b4) & 255) << 24 | (((long) b5) & 255) << 16 | (((long) b6) & 255) << 8 | (((long) b7) & 255);
    }

    @Override
    public final short readShort() throws IOException {
        return (short) readUnsignedShort();
    }

    @Override
    public final String readUTF() throws IOException {
        // Unlike the other readers, this one hands off to DataInputStream, so its two-byte length
        // prefix is read big-endian.
        return new DataInputStream(this.in).readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        int ret = this.in.read();
        if (ret >= 0) {
            return ret;
        }
        throw new EOFException();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        byte b1 = readRawByte();
        // Bytes 34 12 give 0x1234. The result stays within 0..65535 because both high bytes are
        // zero.
        return assembleInt((byte) 0, (byte) 0, readRawByte(), b1);
    }

    @Override
    public final int skipBytes(int i) throws IOException {
        // Can skip fewer bytes than requested and returns whatever count the underlying skip
        // reports.
        return (int) this.in.skip((long) i);
    }
}
