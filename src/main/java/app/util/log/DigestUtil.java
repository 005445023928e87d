/*
 * Produces the hex string of a message digest over a string's UTF-8 bytes, with the algorithm name
 * decoded at runtime. DebugLog compares this string with its expected value. If the digest cannot
 * be computed, the failure is logged and null is returned.
 */
package app.util.log;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestUtil {


    public static String digestHex(String source) {
        byte[] bts;
        try {
            final byte[] hex = {
            };
            MessageDigest md = MessageDigest.getInstance(Base64Decryptor.decodeString(hex,82));
            bts = md.digest(source.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            final byte[] hex = {
            };
            DebugLog.error(StringDecoder.decodeString(hex, 232), e);
            // Null makes the caller's expectedHash.equals comparison false.
            return null;
        }
        // Sized for two characters per digest byte.
        StringBuilder sb = new StringBuilder(bts.length * 2);
        for (byte b : bts) {
            // The mask maps a signed byte to 0–255, so -1 becomes 255 and prints as ff.
            int bt = b & 0xff;
            // toHexString gives one digit for values below 16 (0x0a gives a), so a decoded string
            // is appended first in that case.
            if (bt < 16) {
                final byte[] hex2 = {
                };
                sb.append(StringDecoder.decodeString(hex2, 30));
            }
            sb.append(Integer.toHexString(bt));
        }
        return sb.toString();
    }
}
