/*
 * Exposes a singleton that holds an app secret, fetched once from SdkManager during class
 * initialization, plus three decoded label strings.
 */
package app.binding.mapper.model.constants;

import com.qds.h.StringDecoder;

import app.data.binding.SdkManager;
import app.strings.codec.base64.Base64Decryptor;

public final class Constants {
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    /**
     * Static fields initialize in textual order, so this call runs after INSTANCE exists and
     * before the labels.
     */
    private static final String appKey = SdkManager.INSTANCE.getAppSecret();
    public static final String primaryLabel = Base64Decryptor.decodeString(new byte[]{}, 110);
    public static final String secondaryLabel = Base64Decryptor.decodeString(new byte[]{}, 222);
    public static final String tertiaryLabel = StringDecoder.decodeString(new byte[]{}, 1);
    
    public final String getAppKey() {
        return appKey;
    }
}
