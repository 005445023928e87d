/*
 * Holds one shared static SDK source string, which is null until setSdkSrc runs.
 */
package com.qq.e.ads.cfg;

public class SDKSrcConfig {
	public static String sdkSrc;

	public static String getSdkSrc() {
		return sdkSrc;
	}

	public static void setSdkSrc(String sdkSrc) {
		SDKSrcConfig.sdkSrc = sdkSrc;
	}
}
