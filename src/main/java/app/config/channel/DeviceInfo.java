/*
 * Abstract device description with a factory that picks a subclass by comparing the lowercased
 * build brand against fixed brand strings, and falls back to DefaultDeviceInfo when none match.
 * Each subclass supplies getVendor and getRomVersion on its own, mostly by reading system
 * properties through DeviceInfoHelper.
 */
package app.config.channel;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public abstract class DeviceInfo {

    private final String name = getClass().getSimpleName();

    public abstract String getVendor();

    public abstract String getRomVersion();

    public static DeviceInfo forCurrentDevice() {
        // Lowercasing makes the device side of every comparison below case-insensitive, so a
        // literal can only match if it is itself lowercase.
        String brand = android.os.Build.BRAND.toLowerCase();

        if (TextUtils.equals(brand, Base64Decryptor.decodeString(new byte[]{}, 78))) {
            return new VersionDeviceInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 120)) || TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 139))) {
            return new VersionedDeviceInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 229)) || TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 21))) {
            return new OtherDeviceInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 92)) || TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 17)) || TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 5))) {
            return new ChannelSettings();
        } else if (TextUtils.equals(brand, StringDecoder.decodeString(new byte[]{}, 9))) {
            return new TypeDeviceInfo();
        }
        return new DefaultDeviceInfo();
    }
}
