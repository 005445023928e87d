/*
 * Singleton holder of string constants, each computed once when the class is first initialized.
 * The key comes from SdkManager's app secret, and the seven texts come from decoder calls on byte
 * arrays.
 */
package app.config3;

import app.data.binding.SdkManager;
import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

public final class AppConstants {

    public static final AppConstants shared = new AppConstants();

    /**
     * This is read only once, at class initialization. It never reflects a later change to the
     * SDK's secret, and SdkManager.INSTANCE must be usable before anything touches this class.
     */
    private static final String defaultKey = SdkManager.INSTANCE.getAppSecret();

    private AppConstants() {
    }

    /**
     * Instance getter over a static field, so every call returns the same string.
     */
    public final String getDefaultKey() {
        return defaultKey;
    }

    public static final String textFirst = Base64Decryptor.decodeString(new byte[]{
    }, 3);

    public static final String textSecond = Base64Decryptor.decodeString(new byte[]{
    }, 254);

    public static final String textThird = Base64Decryptor.decodeString(new byte[]{
    }, 217);

    public static final String textFourth = Base64Decryptor.decodeString(new byte[]{
    }, 25);

    public static final String textFifth = StringDecoder.decodeString(new byte[]{
    }, 40);

    public static final String textSixth = Base64Decryptor.decodeString(new byte[]{
    }, 180);

    public static final String textSeventh = Base64Decryptor.decodeString(new byte[]{
    }, 93);
}
