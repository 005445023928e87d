/*
 * Turns a byte array into a string by mapping each byte to two entries of a sixteen-entry lookup
 * table, high half first; the installer and signature verifier use it to render message digests.
 */
package com.qq.e.comm.managers.plugin;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public class HexUtil {
    /**
     * toHex indexes this table only with values 0 to 15, so it must keep exactly sixteen entries
     * in this order.
     */
    public final static String[] HEX_DIGITS = {StringDecoder.decode(new byte[]{114}, 225),
            Base64Decryptor.decrypt(new byte[]{}, 105), StringDecoder.decode(new byte[]{108}, 143),
            StringDecoder.decode(new byte[]{-31}, 57), StringDecoder.decode(new byte[]{-110}, 107),
            StringDecoder.decode(new byte[]{53}, 32),
            StringDecoder.decode(new byte[]{-112}, 235), StringDecoder.decode(new byte[]{55}, 64),
            Base64Decryptor.decrypt(new byte[]{}, 175),
            Base64Decryptor.decrypt(new byte[]{}, 127), StringDecoder.decode(new byte[]{-31}, 180),
            Base64Decryptor.decrypt(new byte[]{}, 36), Base64Decryptor.decrypt(new byte[]{}, 144),
            StringDecoder.decode(new byte[]{100}, 96), Base64Decryptor.decrypt(new byte[]{}, 236),
            Base64Decryptor.decrypt(new byte[]{}, 237)};

    /**
     * The output holds two table entries per input byte; an empty array yields an empty string.
     */
    public static String toHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int n = b[i];
            // Java bytes are signed, so -1 becomes 255 here, keeping n in 0..255 before it is
            // split.
            if (n < 0)
                n = 256 + n;
            // For example, n = 171 gives d1 = 10 and d2 = 11, and entry 10 is appended before
            // entry 11.
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return resultSb.toString();
    }

}
