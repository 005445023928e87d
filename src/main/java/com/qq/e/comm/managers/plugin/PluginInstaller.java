/*
 * Copies a built-in plugin out of the app's assets into a target file, optionally XOR-decoding
 * everything after a fixed 64-byte header, writes a version line to a second file, and marks the
 * copy read-only. It also finds and caches the current process name. appendProcessDigest then uses
 * that name to suffix a key with a digest of it. appendProcessDigest only reads the cached field,
 * so getProcessName must have run first for the suffix to appear.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.qds.h.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

public class PluginInstaller {

    /**
     * Throws when the expected asset entry is missing, when any step throws, or when copying or
     * makeReadOnly reports failure. The version file is written before the plugin bytes, so it can
     * exist even if the copy then fails.
     */
    public static void installAssetPlugin(Context context, File plugin, File pluginVersion)
            throws Exception {
        AssetManager as = context.getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        boolean success = false;
        try {
            // Both results are discarded.
            String unusedName = PluginFileUtils.pluginDirName;
            Base64Decryptor.decrypt(new byte[]{}, 77);
            String[] list = as.list(Base64Decryptor.decrypt(new byte[]{}, 94));
            // binarySearch relies on the listing being in sorted order; a negative result means
            // the entry was not found, and the message then lists what the directory does hold.
            if (Arrays.binarySearch(list, Base64Decryptor.decrypt(new byte[]{}, 189)) < 0) {
                String message = Base64Decryptor.decrypt(new byte[]{}, 83)
                        + (list == null || list.length <= 0 ? Base64Decryptor.decrypt(new byte[]{}, 35)
                        : TextUtils.join(Base64Decryptor.decrypt(new byte[]{}, 223), list));
                GDTLogger.e(message);
                throw new Exception(message);
            }
            String assetPluginHashFilePath = Base64Decryptor.decrypt(new byte[]{}, 59) +
                    File.separator + StringDecoder.decode(new byte[]{}, 146);
            // A null signature is written as an empty string rather than the text null.
            String asset_plugin_sig = Sig.ASSET_PLUGIN_SIG == null ? "" : Sig.ASSET_PLUGIN_SIG;
            PluginFileUtils.writeString(
                    SDKStatus.getBuildInPluginVersion() + StringDecoder.decode(new byte[]{}, 149) + asset_plugin_sig,
                    pluginVersion);
            // With no XOR key the asset is copied verbatim; otherwise it is streamed and decoded
            // below.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                success = PluginFileUtils.copyStream(as.open(assetPluginHashFilePath), plugin);
            } else {
                is = as.open(assetPluginHashFilePath);
                // makeReadOnly leaves the file unwritable, so an existing copy must be made
                // writable again before it can be overwritten.
                if (!plugin.canWrite()) {
                    plugin.setWritable(true);
                }
                fos = new FileOutputStream(plugin);

                // pos counts bytes across all reads while cnt counts only decoded bytes, so the
                // key starts at its first byte right after the header whatever the buffer
                // boundaries. With a 3-byte key, stream byte 64 uses key[0], byte 65 uses key[1],
                // and byte 67 uses key[0] again.
                int len, pos = 0;
                final int header = 64;
                byte[] key = CustomPkgConstants.getAssetPluginXorKey()
                        .getBytes(Charset.forName(Base64Decryptor.decrypt(new byte[]{}, 250)));
                byte[] ret = new byte[1024];
                int keyLen = key.length;
                int cnt = 0;
                // Each chunk is decoded in place in ret and then written with its actual length.
                while ((len = is.read(ret)) > 0) {
                    for (int i = 0; i < len; i++) {
                        // the first header bytes are copied unchanged
                        if (pos >= header) {
                            ret[i] = (byte) (ret[i] ^ key[cnt % keyLen]);
                            cnt++;
                        }
                        pos++;
                    }
                    fos.write(ret, 0, len);
                }
                success = true;
            }
            // The plugin counts as installed only once it is read-only; a false result here leads
            // to the exception at the end.
            if (success) {
                success = PluginFileUtils.makeReadOnly(plugin, context);
            }
        } catch (Throwable e) {
            // Logged and rethrown unchanged; the finally block still closes both streams.
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 157), e);
            throw e;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when nothing was thrown, so this covers copyStream or makeReadOnly
        // returning false.
        if (!success) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 137));
        }
    }

    /**
     * Cache shared by getProcessName and appendProcessDigest; it stays empty until a lookup
     * succeeds.
     */
    public static volatile String processName;

    /**
     * Returns the cached name when set. On Android P and later it asks Application directly;
     * otherwise it matches this pid against the running processes. Returns null and caches nothing
     * when the list is null or no entry matches.
     */
    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            return processName;
        }

        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Base64Decryptor.decrypt(new byte[]{}, 241));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();

        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                // An exception while reading one entry is ignored and the scan moves on to the
                // next.
                try {
                    ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                    if (processInfo.pid == pid) {
                        processName = processInfo.processName;
                        return processName;
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * Returns hashkey unchanged when it is empty or no process name has been cached yet. Otherwise
     * it appends the digest of the process name, preceded by the same joiner string used in
     * installAssetPlugin unless the name ends with a particular suffix.
     */
    public static synchronized String appendProcessDigest(String hashkey) {
        if (TextUtils.isEmpty(hashkey)) {
            return hashkey;
        }

        String appName = processName;
        if (TextUtils.isEmpty(appName)) {
            return hashkey;
        }

        boolean isAddFix = appName.endsWith(Base64Decryptor.decrypt(new byte[]{}, 240));
        StringBuilder sb = new StringBuilder();
        sb.append(hashkey);
        sb.append(isAddFix ? "" : Base64Decryptor.decrypt(new byte[]{}, 223)).append(digestHex(appName));
        return sb.toString();
    }

    /**
     * If the digest algorithm or charset lookup fails, the input itself is returned, so callers
     * get the raw name instead of a digest.
     */
    private static String digestHex(String value) {
        String result = value;
        try {
            value = new String(value);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 227));
            byte[] b = md.digest(value.getBytes(Base64Decryptor.decrypt(new byte[]{}, 228)));
            result = HexUtil.toHex(b);
        } catch (Exception e) {
            // falls back to the plain value
        }
        return result;
    }

}
