package app.device.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// The stored name of a per-device config: the hex MD5 digest of the device's id.
public class AdWrapper {

    public static String copyWith(String id) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(id.getBytes())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
