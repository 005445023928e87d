/*
 * Supplies the vendor and ROM version strings for the DeviceInfo base class, reading the ROM
 * version from system properties.
 */
package app.config.channel;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.device.util.DeviceInfoHelper;
import app.strings.codec.base64.Base64Decryptor;

/**
 * Adaptador de métodos con ofuscación de "String" para "DeviceInfo"
 */

public class ChannelSettings extends DeviceInfo {

	@Override
	public String getVendor() {
		return StringDecoder.decodeString(new byte[]{}, 152);
	}

	@Override
	public String getRomVersion() {
		String lStr1 = Base64Decryptor.decodeString(new byte[]{}, 252);
		String lStr2 = DeviceInfoHelper.getSystemProperty(Base64Decryptor.decodeString(new byte[]{}, 66));
		// If the first property equals the decoded value, a second property is read instead.
		if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 250), lStr2))
			lStr2 = DeviceInfoHelper.getSystemProperty(lStr1);

		// The first character is dropped; an empty or null property value makes this line throw.
		return lStr2.substring(1);
	}

}
