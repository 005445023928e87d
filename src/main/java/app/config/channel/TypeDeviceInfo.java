/*
 * Vendor and ROM version are each read directly from its own system property, with no fallback or
 * post-processing, so each result is exactly what DeviceInfoHelper returns.
 */
package app.config.channel;

import com.qds.h.StringDecoder;

import app.device.util.DeviceInfoHelper;

public class TypeDeviceInfo extends DeviceInfo {

    @Override
    public String getVendor() {
        String propertyKey = StringDecoder.decodeString(new byte[]{}, 124);
        return DeviceInfoHelper.getSystemProperty(propertyKey);
    }

    @Override
    public String getRomVersion() {
        String propertyKey = StringDecoder.decodeString(new byte[]{}, 90);
        return DeviceInfoHelper.getSystemProperty(propertyKey);
    }
}
