/*
 * Turns strings into message-digest text in two ways. hash runs the input's bytes through
 * MessageDigest, and toHex and byteToHex spell each digest byte as two entries of the
 * sixteen-entry encodedStrings table. digestHex uses an algorithm name derived from keyBytes and
 * renders each byte with Integer.toHexString. Both take bytes with the platform default charset.
 */
package app.reflect;

import com.qds.h.StringDecoder;

import java.security.MessageDigest;

import app.strings.codec.base64.Base64Decryptor;

public final class HashUtil {
    private static final int BYTE_MASK = 0xFF;
    /**
     * Holds sixteen entries indexed by a nibble value from 0 to 15 in byteToHex, so dropping or
     * reordering entries changes or breaks every hash output.
     */
    private static final String[] encodedStrings = {
            StringDecoder.decodeString(new byte[]{},137),
            Base64Decryptor.decodeString(new byte[]{},44),
            StringDecoder.decodeString(new byte[]{},63),StringDecoder.decodeString(new byte[]{},192),
            Base64Decryptor.decodeString(new byte[]{},46),
            StringDecoder.decodeString(new byte[]{},187),
            Base64Decryptor.decodeString(new byte[]{},132),
            Base64Decryptor.decodeString(new byte[]{},206),
            Base64Decryptor.decodeString(new byte[]{},172),
            Base64Decryptor.decodeString(new byte[]{},220),
            StringDecoder.decodeString(new byte[]{},59),StringDecoder.decodeString(new byte[]{},97),StringDecoder.decodeString(new byte[]{},5),
            StringDecoder.decodeString(new byte[]{},171),
            Base64Decryptor.decodeString(new byte[]{},107),
            StringDecoder.decodeString(new byte[]{},233),
    };
    private static final int HIGH_BITS_MASK = 0xFFFFFF00;
    private static final int HEX_OFFSET = 6;
    private HashUtil() {
    }

    public static String hash(String src) {
        MessageDigest digest;
        String res = null;
        try {
            // A null src throws here inside the try, so hash returns null. If the algorithm lookup
            // fails afterwards, res already holds a copy of src and that text is returned
            // unchanged.
            res = new String(src);
            String realStr = res;
            digest = MessageDigest.getInstance(StringDecoder.decodeString(new byte[]{},77));
            res = toHex(digest.digest(realStr.getBytes()));
        } catch (Exception e) {
            // on failure res keeps its last value
        }
        return res;
    }

    private static String toHex(byte hash[]) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            hexString.append(byteToHex(hash[i]));
        }
        return hexString.toString();
    }
    public static String digestHex(String sourceStr) {
        try {
            byte[] keyBytes = new byte[3];
            keyBytes[0] = -121;
            keyBytes[1] = -61;
            keyBytes[2] = -12;
            String algorithm = StringDecoder.decodeString(keyBytes, 125);
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] digestBytes = digest.digest(sourceStr.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte byteValue : digestBytes) {
                // byteValue sign-extends, and OR with 0xFFFFFF00 forces eight hex digits whose
                // last two are the byte. 0x0A gives ffffff0a, cut at index 6 to 0a, and -1 gives
                // ff, so leading zeros are kept.
                builder.append(Integer.toHexString(HIGH_BITS_MASK | byteValue).substring(HEX_OFFSET));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, including one from a null sourceStr, so failure gives
        // an empty string rather than null.
        return "";
    }
    private static String byteToHex(byte b) {
        int n = b;
        // Maps a signed byte onto 0 to 255: -1 becomes -1 + 255 + 1 = 255, while 42 stays 42.
        if (n < 0) {
            n = n + BYTE_MASK + 1;
        }
        // Splits the value into high and low nibbles: 255 gives 15 and 15, and 42 gives 2 and 10,
        // picking encodedStrings[2] then encodedStrings[10].
        int d1 = n / 16;
        int d2 = n % 16;
        return encodedStrings[d1] + encodedStrings[d2];
    }
}
