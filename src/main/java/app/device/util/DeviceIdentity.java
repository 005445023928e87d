/*
 * Resolves three configuration identifiers from application metadata through
 * DeviceUtils.getMetaData. Each getter tries a plain key first, then the same base key passed
 * through prefixKey. The primary and secondary getters then fall back to a built-in value, while
 * getFallbackId has no default. The keys and defaults come from decoder calls rather than
 * literals.
 */
package app.device.util;

import android.content.Context;
import android.text.TextUtils;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

/**
 * 从元数据读取配置值，支持带前缀的备用键和默认值。
 */
public class DeviceIdentity {

    /**
     * These are decoded once, when the class is initialized.
     */
    public static final String KEY_PRIMARY = Base64Decryptor.decodeString(new byte[] {  }, 56);
    public static final String KEY_SECONDARY = StringDecoder.decodeString(new byte[] {  }, 71);
    public static final String KEY_FALLBACK = StringDecoder.decodeString(new byte[] {  }, 157);

    /**
     * Puts StringConstants.KEY_PREFIX in front of baseKey, giving the alternative name each getter
     * tries second.
     */
    public static String prefixKey(String baseKey) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringConstants.KEY_PREFIX).append(baseKey);
        return sb.toString();
    }

    public static String getPrimaryId(Context context) {
        String id = DeviceUtils.getMetaData(context, StringDecoder.decodeString(new byte[] {  }, 233));
        // TextUtils.isEmpty treats null and the empty string alike, so either result moves on to
        // the next source.
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.getMetaData(context, prefixKey(StringDecoder.decodeString(new byte[] {  }, 47)));
        }
        if (TextUtils.isEmpty(id)) {
            id = StringDecoder.decodeString(new byte[] {  }, 27);
        }
        return id;
    }

    public static String getSecondaryId(Context context) {
        String id = DeviceUtils.getMetaData(context, Base64Decryptor.decodeString(new byte[] {  }, 12));
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.getMetaData(context, prefixKey(StringDecoder.decodeString(new byte[] {  }, 95)));
        }
        if (TextUtils.isEmpty(id)) {
            id = Base64Decryptor.decodeString(new byte[] {  }, 142);
        }
        return id;
    }

    /**
     * The result of the second lookup is returned as it is, empty or not, because no default is
     * applied here.
     */
    public static String getFallbackId(Context context) {
        String id = DeviceUtils.getMetaData(context, StringDecoder.decodeString(new byte[] {  }, 62));
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.getMetaData(context, prefixKey(StringDecoder.decodeString(new byte[] {  }, 222)));
        }
        return id;
    }
}
