/*
 * Holds the parsed version record of an installed plugin and decides whether that record is valid.
 * load reads the whole version file, splits it into exactly two fields, and parses the first as an
 * integer version and the second as the plugin name. The fields are accepted only if
 * PluginSignatureVerifier approves the plugin directory for that name, and on API 34+ targets the
 * directory may also be made read-only. content is stored as soon as the file is read, even when
 * validation then fails.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qds.h.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.strings.codec.base64.Base64Decryptor;

public class PluginVersionInfo {

    /**
     * Left at 0 when the first field is not a valid integer; a parse failure does not reject the
     * record.
     */
    public int version;
    public String pluginName;
    public String content;
    public final File pluginDir;
    public final File versionFile;

    public PluginVersionInfo(File pluginDir, File versionFile) {
        this.pluginDir = pluginDir;
        this.versionFile = versionFile;
    }

    public String getContent() {
        return content;
    }

    /**
     * 读出本地版本号。
     */
    public final String readFile(final File file) throws IOException {
        // Returns null for a null or missing file. Lines are joined without separators, so "12"
        // followed by a newline and "name" reads back as "12name".
        if (file != null && file.exists()) {
            final String localVersion;
            BufferedReader reader = null;
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream
                        (file), StringDecoder.decodeString(new byte[]{}, 26));
                reader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                localVersion = sb.toString();
            } catch (Throwable e) {
                // 读取失败时先关闭reader，再抛出原异常
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception closeError) {
                        GDTLogger.d(StringDecoder.decodeString(new byte[]{}, 136));
                    }
                }
                // The reader is closed first, then the original error is rethrown unchanged.
                throw e;
            }
            try {
                // Normal path; reader is non-null here because construction succeeded.
                reader.close();
            } catch (Exception e) {
                GDTLogger.d(Base64Decryptor.decodeString(new byte[]{}, 133));
            }
            return localVersion;
        }
        return null;
    }

    public boolean load(Context context, boolean readOnly) {
        try {
            // Both the version file and the plugin directory must exist; otherwise load returns
            // false without reading anything.
            if (versionFile.exists() && pluginDir.exists()) {
                content = readFile(versionFile);
                if (TextUtils.isEmpty(content)) { // 文件内容为空，直接返回失败
                    return false;
                }
                // The record must split into exactly two parts. For example, "12", the delimiter,
                // then "name" gives version 12 and name "name"; any other count returns false.
                String[] res = content.split(StringDecoder.decodeString(new byte[]{}, 171));
                if (res.length == 2) {
                    String pluginName = res[1];
                    int pluginVersion = 0;
                    try {
                        pluginVersion = Integer.parseInt(res[0]);
                    } catch (Throwable e) {
                    }
                    // Fields are assigned only after the signature check passes, so a rejected
                    // record leaves pluginName and version unchanged.
                    if (PluginSignatureVerifier.Holder.INSTANCE.verifyFile(pluginName, pluginDir)) {
                        this.pluginName = pluginName;
                        this.version = pluginVersion;

                        if (Build.VERSION.SDK_INT >= 34
                                && context != null
                                && context.getApplicationInfo() != null
                                && context.getApplicationInfo().targetSdkVersion >= 34
                                && readOnly) {
                            // A directory that already lacks write and execute permission is
                            // accepted if it is readable. Otherwise setReadOnly is attempted, and
                            // its result decides the outcome.
                            if (!pluginDir.canWrite() && !pluginDir.canExecute()) {
                                return pluginDir.canRead();
                            } else {
                                return pluginDir.setReadOnly();
                            }
                        }
                        // On older platforms, or when readOnly is false, a verified record
                        // succeeds.
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            // Any error, including an IOException from readFile, is logged at debug level and
            // reported as false.
            GDTLogger.d(Base64Decryptor.decodeString(new byte[]{}, 223));
            return false;
        }
    }
}
