/*
 * Fallback device description: the vendor is the build brand as reported, and the ROM version
 * comes from a single system property.
 */
package app.config.channel;

import app.device.util.DeviceInfoHelper;
import app.strings.codec.base64.Base64Decryptor;

public class DefaultDeviceInfo extends DeviceInfo {

    @Override
    public String getVendor() {
        return android.os.Build.BRAND;
    }

    @Override
    public String getRomVersion() {
        return DeviceInfoHelper.getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 211));
    }
}
