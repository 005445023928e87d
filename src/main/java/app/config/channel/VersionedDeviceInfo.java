/*
 * The vendor is assembled from a prefix and property values, with the form chosen by one
 * property's value. The ROM version comes from a primary property with a fallback property, and a
 * fixed substring is then removed.
 */
package app.config.channel;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.device.util.DeviceInfoHelper;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class VersionedDeviceInfo extends DeviceInfo {

    @Override
    public String getVendor() {
        String defaultPrefix = StringDecoder.decodeString(new byte[]{}, 51);
        String alternatePrefix = StringDecoder.decodeString(new byte[]{}, 83);
        String alternateKey = StringDecoder.decodeString(new byte[]{}, 207);
        String propertyValue = DeviceInfoHelper.getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 190));

        // When the property equals a fixed value, the result is the alternate prefix, then a
        // separator, then a second property. Otherwise insertSlash combines the default prefix
        // with this property's value.
        if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 76), propertyValue)) {
            return StringBuilderHelper.newBuilder(alternatePrefix).append(StringDecoder.decodeString(new byte[]{}, 142)).append(DeviceInfoHelper.getSystemProperty(alternateKey)).toString();
        }

        return StringBuilderHelper.insertSlash(new byte[]{}, 135, StringBuilderHelper.newBuilder(defaultPrefix), propertyValue);
    }

    @Override
    public String getRomVersion() {
        String fallbackKey = Base64Decryptor.decodeString(new byte[]{}, 174);
        String romVersion = DeviceInfoHelper.getSystemProperty(StringDecoder.decodeString(new byte[]{}, 70));
        // When the primary property returns the sentinel, the fallback property is read before the
        // substring is removed. Replace removes every occurrence of that substring, not only a
        // leading one.
        if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 187), romVersion)) {
            romVersion = DeviceInfoHelper.getSystemProperty(fallbackKey);
        }
        return romVersion.replace(Base64Decryptor.decodeString(new byte[]{}, 213), "");
    }
}
