/*
 * Encrypts a string into Base64 text and decrypts it back with a fixed-length key. encryptBase64
 * calls encryptBytes, and decryptBase64 calls decryptBytes. Both pass the key through toKeyBytes,
 * which shapes it into the bytes used for the secret key and the IV. The private methods return
 * null on any failure, and the public ones return "" instead.
 */
package app.device.util;

import android.text.TextUtils;
import android.util.Base64;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加密/解密工具类（密钥同时作为IV）
 */
public class SymmetricCipher {
    private static final String algorithm = Base64Decryptor.decodeString(new byte[]{}, 173);
    private static final String transformation = StringDecoder.decodeString(new byte[]{}, 99);
    private static final int KEY_LENGTH = 16;

    /**
     * Used to encode both the key and the plaintext.
     */
    private static Charset charset = Charset.forName(StringDecoder.decodeString(new byte[]{}, 108));

    private static byte[] encryptBytes(String source, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);
            SecretKey secretKey = new SecretKeySpec(keyBytes, Base64Decryptor.decodeString(new byte[]{}, 95));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeString(new byte[]{}, 144));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(keyBytes));
            byte[] encrypted = cipher.doFinal(source.getBytes(charset));
            return encrypted;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] decryptBytes(byte[] encrypted, String key) {
        try {
            byte[] keyBytes = toKeyBytes(key);
            SecretKey secretKey = new SecretKeySpec(keyBytes, Base64Decryptor.decodeString(new byte[]{}, 239));
            Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[]{}, 79));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(keyBytes));
            byte[] decrypted = cipher.doFinal(encrypted);
            return decrypted;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptBase64(String source, String key) {
        byte[] bs = encryptBytes(source, key);
        // NO_WRAP produces a single line with no line breaks, and a failed encryption gives "".
        return bs != null ? new String(Base64.encode(bs, Base64.NO_WRAP)) : "";
    }

    public static String decryptBase64(String encrypted, String key) {
        // Null or empty input returns "" before any decoding.
        if (TextUtils.isEmpty(encrypted))
            return "";
        try {
            // Base64.decode throws IllegalArgumentException on bad input, and the catch below
            // turns it into "".
            byte[] bs = Base64.decode(encrypted.getBytes(), Base64.NO_WRAP);
            if (bs != null) {
                byte[] decrypted = decryptBytes(bs, key);
                return decrypted != null ? new String(decrypted) : "";
            }
        } catch (Exception e) {
            // malformed input yields an empty result
        }
        return "";
    }

    /**
     * 将密钥截断或用'0'补齐到固定长度
     */
    private static byte[] toKeyBytes(String key) {
        // Example: key "abc" becomes the bytes a, b, c followed by thirteen '0' bytes, and a
        // 20-byte key keeps only its first 16 bytes. Lengths count encoded bytes, not characters,
        // so truncation can split a multi-byte character.
        byte[] srcBytes = key.getBytes(charset);
        byte[] keyBytes = new byte[KEY_LENGTH];
        for (int i = 0; i < KEY_LENGTH; i++) {
            if (srcBytes.length > i) {
                keyBytes[i] = srcBytes[i];
            } else {
                keyBytes[i] = '0';
            }
        }
        return keyBytes;
    }
}
