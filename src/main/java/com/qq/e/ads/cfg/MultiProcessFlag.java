/*
 * Keeps one process-wide multi-process flag that can be set only once; the first value passed to
 * setMultiProcess is kept.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import app.strings.codec.base64.Base64Decryptor;

public class MultiProcessFlag {
	public static boolean multiProcess = false;
	public static boolean multiProcessSet = false;

	public static boolean isMultiProcess() {
		return multiProcess;
	}

	// 只允许设置一次，重复设置只打印警告
	public static void setMultiProcess(boolean mp) {
		// For example, calling setMultiProcess(true) and then setMultiProcess(false) keeps true
		// and only logs a warning.
		if (!multiProcessSet) {
			multiProcessSet = true;
			multiProcess = mp;
		} else {
			GDTLogger.w(Base64Decryptor.decodeString(new byte[] {}, 239));
		}
	}

}
