/*
 * Encrypts a string with a key and an IV built from the bytes of the given strings, and returns
 * Base64 text, or null if any step inside the try fails. The cipher transformation, the key
 * algorithm and the text charset are names returned by StringDecoder.decodeString.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.util.Base64;

import com.qds.h.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

	/**
	 * AES加密字符串，结果用base64编码，失败返回null
	 */
	public static String encrypt(String src, String sIv, String key) {
		String encrypted = null;
		// This runs before the try, so an exception from SecretKeySpec, such as for an empty key,
		// leaves the method instead of giving null.
		SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decodeString(new byte[]{}, 230));// 用key的字节构造密钥
		try {
			Cipher cipher = Cipher.getInstance(StringDecoder.decodeString(new byte[]{}, 113));
			IvParameterSpec iv = new IvParameterSpec(sIv.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
			byte[] enBytes = cipher.doFinal(src.getBytes(StringDecoder.decodeString(new byte[]{}, 1)));// 把字节数组进行加密
			encrypted = Base64.encodeToString(enBytes, Base64.DEFAULT);// 用base64把加过密的数据编码成字符串
		} catch (Throwable e) {
			return null;
		}
		return encrypted;
	}
}
