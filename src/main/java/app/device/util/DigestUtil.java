/*
 * Produces text digests of strings with java.security.MessageDigest. hashString hashes with an
 * algorithm whose name comes from a decoder call. It renders each digest byte through encodeByte,
 * which splits the byte into two 4-bit halves that index the 16-entry DIGITS table. digestHex
 * formats its digest with Integer.toHexString instead. Both methods catch exceptions and return a
 * fallback value rather than throwing.
 */
package app.device.util;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

import java.security.MessageDigest;

/**
 * 摘要算法工具类。
 */
public final class DigestUtil {

    private static final int HEX_OFFSET = 6;
    private static final int HEX_PAD_MASK = 0xffffff00;
    private static final int BYTE_MASK = 0xff;

    private DigestUtil() {
    }

    /**
     * Indexed by a 4-bit value from 0 to 15, so it holds exactly sixteen entries.
     */
    private static final String[] DIGITS = {
            StringDecoder.decodeString(new byte[] { -32 }, 138), Base64Decryptor.decodeString(new byte[] {  }, 13), StringDecoder.decodeString(new byte[] { 88 }, 237), Base64Decryptor.decodeString(new byte[] {  }, 181),
            Base64Decryptor.decodeString(new byte[] {  }, 18), Base64Decryptor.decodeString(new byte[] {  }, 75), StringDecoder.decodeString(new byte[] { 70 }, 238), StringDecoder.decodeString(new byte[] { -67 }, 157),
            StringDecoder.decodeString(new byte[] { -56 }, 158), StringDecoder.decodeString(new byte[] { -1 }, 27), StringDecoder.decodeString(new byte[] { -31 }, 100), StringDecoder.decodeString(new byte[] { -24 }, 29),
            Base64Decryptor.decodeString(new byte[] {  }, 55), Base64Decryptor.decodeString(new byte[] {  }, 251), StringDecoder.decodeString(new byte[] { -11 }, 82), StringDecoder.decodeString(new byte[] { -44 }, 137) };

    public static String hashString(String src) {
        String ret = null;
        try {
            // On any exception ret keeps its last value: null if copying src failed, otherwise the
            // unhashed copy of src.
            ret = new String(src);
            MessageDigest md = MessageDigest.getInstance(Base64Decryptor.decodeString(new byte[] {  }, 205));
            // getBytes() without an argument uses the platform default charset.
            byte[] b = md.digest(ret.getBytes());
            ret = encodeBytes(b);
        } catch (Exception e) {
        }
        return ret;
    }

    private static String encodeBytes(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            sb.append(encodeByte(data[i]));
        }
        return sb.toString();
    }

    public static String digestHex(String str) {
        String retval = "";
        // A one-element list of algorithm names. Each successful iteration overwrites retval, and
        // a failure leaves it as the empty string or as the previous result.
        String[] cs = new String[] { StringDecoder.decodeString(new byte[] { -89, -29, -44 }, 45) };

        for (int i = 0; i < cs.length; i++) {
            try {
                MessageDigest md = MessageDigest.getInstance(cs[i]);
                byte[] digest = md.digest(str.getBytes());
                StringBuilder hash = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing with 0xffffff00 forces an eight-digit hex string whose last two
                    // digits are the byte, zero-padded: 0x0a gives "ffffff0a", and substring(6)
                    // keeps "0a".
                    hash.append(Integer
                            .toHexString((b & BYTE_MASK) | HEX_PAD_MASK)
                            .substring(HEX_OFFSET));
                }
                retval = hash.toString();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return retval;
    }

    private static String encodeByte(byte b) {
        // Maps the signed byte to the range 0 to 255: -1 becomes 255, giving d1 = 15 and d2 = 15,
        // so the last DIGITS entry is used twice.
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return DIGITS[d1] + DIGITS[d2];
    }
}
