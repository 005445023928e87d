/*
 * Checks a file or a precomputed digest against a Base64 signature, using a public key parsed once
 * at construction. verifyFile hashes the file in 16 KB chunks, renders the digest with
 * HexUtil.toHex and hands it to verifySignature. verifySignature decrypts the signature with the
 * key and compares the trimmed plaintext to that digest text. Holder supplies one shared instance;
 * if the key fails to parse, enabled is false and every verification returns false.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.qds.h.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class PluginSignatureVerifier {

    /**
     * False when the constructor could not parse the built-in key; verifySignature checks it
     * before any decryption.
     */
    public final boolean enabled;
    public PublicKey publicKey;

    /**
     * Any Throwable from parsing is caught, so construction itself never fails on a bad key.
     */
    public PluginSignatureVerifier() {
        boolean ret = true;
        try {
            publicKey = parsePublicKey(Base64Decryptor.decrypt(new byte[]{}, 221));
        } catch (Throwable t) {
            ret = false;
        }
        enabled = ret;
    }

    /**
     * INSTANCE is created the first time Holder is used, and class initialization makes that
     * creation happen once even across threads.
     */
    public static final class Holder {
        public static final PluginSignatureVerifier INSTANCE = new PluginSignatureVerifier();
    }

    /**
     * A missing file fails at once; a read or digest error leaves dataHex empty, which
     * verifySignature rejects.
     */
    public boolean verifyFile(String sigHex, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        String dataHex = "";
        if (file.exists()) {
            FileInputStream in = null;
            try {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 237));
                in = new FileInputStream(file);
                byte[] buffer = new byte[16 * 1024];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    md.update(buffer, 0, len);
                }
                dataHex = HexUtil.toHex(md.digest());
            } catch (Exception e) {
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return verifySignature(sigHex, dataHex);
    }

    public boolean verifySignature(String sigHex, String dataHex) {
        if (TextUtils.isEmpty(dataHex)) {
            return false;
        }
        if (!enabled) {
            return false;
        }
        String calculate = null;
        if (publicKey != null) {
            // Base64.decode sits outside the try, so an exception it raises for malformed input
            // propagates to the caller.
            byte[] sig = Base64.decode(sigHex, Base64.DEFAULT);
            try {
                Cipher cipher = Cipher.getInstance(new String(EMPTY_BYTES, StringDecoder.decode(new byte[]{}, 213)));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] decoded = cipher.doFinal(sig);
                // Any decryption failure leaves calculate null, so the comparison below is false.
                calculate = new String(decoded, Base64Decryptor.decrypt(new byte[]{}, 177)).trim();
            } catch (Throwable t) {
                GDTLogger.d(Base64Decryptor.decrypt(new byte[]{}, 64));
            }
        }
        boolean ret = dataHex.equals(calculate);
        // Logs the outcome together with both the computed and the decrypted values.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 118));
        builder.append(ret);
        StringBuilderHelper.appendDecoded(new byte[]{}, 50, builder, dataHex);
        GDTLogger.d(builder.append(StringDecoder.decode(new byte[]{}, 224)).append(calculate).toString());
        return ret;
    }

    /**
     * Converts the three caught failure types into plain Exceptions, each with its own message;
     * other exceptions pass through unchanged.
     */
    public final PublicKey parsePublicKey(String publicKey) throws Exception {
        try {
            byte[] buffer = Base64.decode(publicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 249));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(Base64Decryptor.decrypt(new byte[]{}, 76));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 89));
        } catch (NullPointerException e) {
            throw new Exception(Base64Decryptor.decrypt(new byte[]{}, 10));
        }
    }

    public static final byte[] EMPTY_BYTES = new byte[]{};
}
