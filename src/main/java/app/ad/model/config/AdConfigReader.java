/*
 * Reads one integer setting from the remote config's cached JSON, which it reaches through the
 * ActivityHolder singleton. It returns 0 when there is no config object, when the cached string is
 * null or empty, when the JSON does not parse, or when the key is missing.
 */
package app.ad.model.config;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.device.util.Logger2;
import app.config.remote2.RemoteConfig;
import app.config4.ActivityHolder;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public class AdConfigReader {
    private static final String configKey = Base64Decryptor.decodeString(new byte[]{}, 254);

    public static int getConfigInt() {
        int result = 0;
        RemoteConfig remoteConfig = ActivityHolder.getInstance().getRemoteConfig();
        // No remote config is available yet, so the method returns the default 0 without logging.
        if (remoteConfig == null) {
            return 0;
        }
        String jsonStr = remoteConfig.getCachedJson();
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 69),
                StringDecoder.decodeString(new byte[]{}, 75) + jsonStr);

        // TextUtils.isEmpty is true for both null and "", so neither is parsed and result stays 0.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jo = new JSONObject(jsonStr);
                // optInt returns 0 when the key is missing or its value cannot be read as a
                // number, and it converts a numeric string such as "5" to 5.
                result = jo.optInt(Base64Decryptor.decodeString(new byte[]{}, 101));
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 26),
                        Base64Decryptor.decodeString(new byte[]{}, 131) + result);
            } catch (Exception e) {
                // A parse failure is only printed, and the method still returns result, which is 0
                // at that point.
                e.printStackTrace();
            }
        }

        return result;
    }
}
