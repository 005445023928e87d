/*
 * Describes one brand family with a fixed vendor string and a ROM version read from a primary
 * system property, which is replaced by a second property when the first returns one particular
 * sentinel value.
 */
package app.config.channel;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.device.util.DeviceInfoHelper;
import app.strings.codec.base64.Base64Decryptor;

public class OtherDeviceInfo extends DeviceInfo {

    @Override
    public String getVendor() {
        return StringDecoder.decodeString(new byte[]{}, 38);
    }

    @Override
    public String getRomVersion() {
        String fallbackKey = Base64Decryptor.decodeString(new byte[]{}, 200);
        String ver = DeviceInfoHelper.getSystemProperty(StringDecoder.decodeString(new byte[]{}, 33));
        if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 242), ver)) {
            ver = DeviceInfoHelper.getSystemProperty(fallbackKey);
        }
        return ver;
    }
}
