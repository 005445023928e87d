/*
 * Reads the fixed header fields of a binary resource chunk stream on top of the little-endian
 * reader. It checks constant version and padding values, reads int arrays, scans forward to a
 * chunk header word and skips bytes in a loop. Each failed check throws an IOException whose
 * message is formatted with the expected value and the actual value.
 */
package com.bytedance.pangle.res.zip;

import com.qds.h.StringDecoder;

import java.io.IOException;

import app.strings.codec.base64.Base64Decryptor;

public final class ResChunkReader extends ChunkStreamBase {
    public ResChunkReader(LittleEndianDataInput inputStream) {
        super(inputStream);
    }

    /**
     * Any version other than 8 stops reading with an IOException.
     */
    public final void readExpectedVersion() throws IOException {
        short version = readShort();
        if (version != 8) {
            throw new IOException(String.format(StringDecoder.decodeString(new byte[]{}, 41), new Object[]{Short.valueOf((short) 8), Short.valueOf(version)}));
        }
    }

    public final int[] readIntArray(int count) throws IOException {
        int[] ret = new int[count];
        for (int i = 0; i < count; i++) {
            ret[i] = readInt();
        }
        return ret;
    }

    public final void expectZeroByte() throws IOException {
        byte value = readByte();
        if (value != 0) {
            throw new IOException(String.format(Base64Decryptor.decodeString(new byte[]{}, 184), new Object[]{Byte.valueOf((byte) 0), Byte.valueOf(value)}));
        }
    }

    /*
     * Reads ints until the header word 0x001C0001 (1835009) is found. The given type and any
     * smaller value are skipped; any other larger value is an error.
     */
    public final void seekToChunk(int type) throws IOException {
        // curType is reset to -1 after the first int, so the given type can only match in the
        // first position. After that, only values below 1835009 are skipped. For example, with
        // type 0x001C0002 and ints 0x001C0002, 0x001C0001, the first int is skipped and the second
        // one returns.
        int curType = type;
        while (true) {
            int readInt = readInt();
            if (readInt == curType || readInt < 1835009) {
                curType = -1;
            } else if (readInt == 1835009) {
                return;
            } else {
                throw new IOException(String.format(Base64Decryptor.decodeString(new byte[]{}, 101), new Object[]{Integer.valueOf(1835009), Integer.valueOf(readInt)}));
            }
        }
    }

    @Override
    public final int skipBytes(int count) throws IOException {
        // Repeats the inherited skip until count bytes are passed or a call returns 0 or less, so
        // the total can be below count. A count of 0 or less returns 0 at once.
        int totalSkipped = 0;
        while (totalSkipped < count) {
            int skip = super.skipBytes(count - totalSkipped);
            int bytesSkipped = skip;
            if (skip <= 0) {
                break;
            }
            totalSkipped += bytesSkipped;
        }
        return totalSkipped;
    }
}
