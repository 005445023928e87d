package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

/**
 * Provides hex-encoding utilities.
 */
public class HexEncoder {
    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Hex-encode the contents of the given byte array.
     *
     * @param in the data to encode
     * @return the corresponding hex-encoded string
     * @throws NullPointerException if {@code in} is {@code null}
     */
    public static String toHex(byte[] in) {
        if (in == null) {
            throw new NullPointerException(Base64Decryptor.decodeString(new byte[]{}, 170));
        }
        return toHexRange(in, 0, in.length);
    }

    /**
     * Hex-encode the specified region of the given byte array.
     *
     * @param in  the data to encode
     * @param off the offset from which to read during the encode
     * @param len the number of bytes to encode
     * @return the corresponding hex-encoded string
     * @throws NullPointerException      if {@code in} is {@code null}
     * @throws IndexOutOfBoundsException if {@code (off < 0) || (off + len > in.length)}
     */
    public static String toHexRange(byte[] in, int off, int len) {
        if (in == null) {
            throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, 216));
        } else if ((off < 0) || (off + len > in.length)) {
            throw new IndexOutOfBoundsException();
        } else {
            char[] result = new char[len * 2];
            for (int i = 0, inOffset = off, outOffset = 0; i < len; i++) {
                int value = ((int) in[inOffset++]) & 0xFF;
                result[outOffset++] = hexDigits[value >> 4];
                result[outOffset++] = hexDigits[value & 15];
            }
            return new String(result, 0, result.length);
        }
    }
}
