// Stand-in for the attribution SDK's event signer: SHA-256 (hex) of the key and the sign text.
package sdk.core.internal.impl.util.prefs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import sdk.core.internal.impl.SdkContext;

public final class BaseForecastBinding {
    public static String getKey() {
        return SdkContext.Holder.instance.appKey;
    }

    public static String encrypt(String text, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((key + "&" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
