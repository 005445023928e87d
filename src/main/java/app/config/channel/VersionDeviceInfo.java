/*
 * Builds the ROM version by reading two system properties and removing the first one, plus a fixed
 * suffix, from the second. The vendor label is then chosen from the leading number of that
 * version.
 */
package app.config.channel;

import com.qds.h.StringDecoder;

import app.device.util.DeviceInfoHelper;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class VersionDeviceInfo extends DeviceInfo {

    @Override
    public String getVendor() {
        int major;
        try {
            // Splits the version on a separator and parses the first piece. Any failure, such as a
            // non-numeric piece, returns a fixed fallback label. Example: a first piece of 6 gives
            // major 6, which is above 5.
            major = Integer.parseInt(getRomVersion().split(Base64Decryptor.decodeString(new byte[]{}, 251))[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decodeString(new byte[]{}, 194);
        }
        if (major > 5) {
            return StringDecoder.decodeString(new byte[]{}, 202);
        }
        return Base64Decryptor.decodeString(new byte[]{}, 3);
    }

    @Override
    public String getRomVersion() {
        String prefixValue = DeviceInfoHelper.getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 49));
        String romVersion = DeviceInfoHelper.getSystemProperty(StringDecoder.decodeString(new byte[]{}, 122));
        return romVersion.replace(StringBuilderHelper.newBuilder(prefixValue).append(Base64Decryptor.decodeString(new byte[]{}, 96)).toString(), "");
    }
}
