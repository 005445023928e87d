/*
 * Produces random hex tokens and uses them to encrypt text and JSON bodies through AesEncryptor.
 * encryptText draws a 32-character token, swaps its halves to form the key, draws a 16-character
 * IV, and returns "3" followed by the token, the IV and the Base64 ciphertext. encryptJson puts
 * that result, or the plain body when encryption gives nothing, into a new JSONObject with a
 * numeric marker of 3 or 0.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.qds.h.StringDecoder;

import java.security.SecureRandom;
import java.util.Random;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public class TokenHelper {
    /**
     * @return 8字节随机数的十六进制字符串
     */
    public static String generateShortToken() {
        String token = randomHex(8);
        // Eight bytes give exactly 16 hex characters. Any other outcome, including null from
        // randomHex, maps to null.
        return token == null || token.length() != 16 ? null : token;
    }

    private static SecureRandom newSecureRandom() {
        // On API 26 and above the strong instance is tried first, and any failure falls back to a
        // default SecureRandom.
        if (Build.VERSION.SDK_INT >= 26)
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
                return new SecureRandom();
            }
        else {
            return new SecureRandom();
        }
    }

    /**
     * @return 16字节随机数的十六进制字符串
     */
    public static String generateToken() {
        String token = randomHex(16);
        return token == null || token.length() != 32 ? null : token;
    }
    public static String randomHex(int size) {
        Random secureRandom = newSecureRandom();
        try {
            byte[] bytes = new byte[size];
            secureRandom.nextBytes(bytes);
            return HexEncoder.toHex(bytes);
        } catch (Exception unused) {
            return null;
        }
    }

    @JProtect
    public static String encryptText(String src) {
        // 1. token 、 key ， iv
        // 2. AES 加密
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        String token = TokenHelper.generateToken();
        // 交换token的前后两半作为key
        String key = TokenHelper.rotateHalves(token, 32);
        String iv = TokenHelper.generateShortToken();
        String encrypted = (key != null && iv != null) ? AesEncryptor.encrypt(src, iv, key) : null;
        // A null from any step (key, IV or encryption) makes the whole result null, and
        // encryptJson treats that as a failed encryption.
        return encrypted == null ? null : "3" + token + iv + encrypted;
    }

    public static String rotateHalves(String src, int sourceLen) {
        if (src == null || src.length() != sourceLen) {
            return null;
        }
        // Example: rotateHalves("abcdef", 6) has middle 3 and returns "def" + "abc" = "defabc". A
        // null or wrong-length input returns null.
        int middle = sourceLen / 2; // 前半部分的长度
        String firstHalf = src.substring(middle, sourceLen); // 后半部分
        String secondHalf = src.substring(0, middle); // 前半部分
        return firstHalf + secondHalf;
    }

    @JProtect
    public static JSONObject encryptJson(JSONObject body) {
        JSONObject dataJson = new JSONObject();
        if (body == null) {
            return dataJson;
        }
        try {
            String encrypt = encryptText(body.toString());
            if (!TextUtils.isEmpty(encrypt)) {
                // On success the encrypted text and the marker 3 go under two keys. The else
                // branch and the catch store the plain body with the marker 0 instead.
                dataJson.put(Base64Decryptor.decodeString(new byte[]{}, 141), encrypt);
                dataJson.put(Base64Decryptor.decodeString(new byte[]{}, 43), 3);
            } else {
                dataJson.put(Base64Decryptor.decodeString(new byte[]{}, 175), body.toString());
                dataJson.put(StringDecoder.decodeString(new byte[]{}, 85), 0);
            }
        } catch (Throwable th) {
            try {
                dataJson.put(Base64Decryptor.decodeString(new byte[]{}, 174), body.toString());
                dataJson.put(Base64Decryptor.decodeString(new byte[]{}, 255), 0);
            } catch (Throwable unused) {
            }
        }
        return dataJson;
    }
}
