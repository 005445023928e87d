/*
 * Builds one shared settings object by reading a config file from the app's external files
 * directory the first time getInstance is called. The file is parsed through ConfigFileStore, then
 * section and key lookups fill this object's fields, and each non-empty value is also passed to a
 * matching DeviceInfo setter. A mode of 1 also turns on verbose API logging and the ActivityHolder
 * debug flag. The getters then return the cached values without rereading the file.
 */
package app.config5;

import android.content.Context;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;

import java.io.File;

import app.device.util.Logger2;
import app.config4.ActivityHolder;
import app.config4.RequestOptions;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class ConfigLoader {
    private static ConfigLoader instance;
    private boolean enabled;
    private String serverUrl;
    /**
     * Stays -1 when the file is absent or has no mode entry; any non-empty mode value in the file
     * replaces it.
     */
    private int mode = -1;
    private boolean debugMode;
    private String appKey;
    private boolean tracking;
    private String adUrl;
    private String imageUrl;
    private String cacheUrl;
    private String dataUrl;
    private String configUrl;
    private String fileUrl;
    private String reportUrl;
    private String bannerUrl;
    private String logUrl;

    // Reads the settings file from the app's external files directory, if present.
    private void loadConfig() {
        // With no context, dir stays empty and only a debug message is logged.
        Context context = ActivityHolder.getInstance().getContext();
        String dir = "";
        if (context != null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so it is
            // checked before getAbsolutePath is called.
            if (ActivityHolder.getInstance().getContext().getExternalFilesDir(null) != null) {
                 dir = ActivityHolder.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath();
            } else {
                Logger2.debugMessage(Base64Decryptor.decodeString(new byte[] {}, 188),
                        Base64Decryptor.decodeString(new byte[] {}, 226));
            }
        } else {
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[] {}, 188),
                    Base64Decryptor.decodeString(new byte[] {}, 107));
        }
        if (TextUtils.isEmpty(dir)) {
            dir = "";
        }
        StringBuilder sb = new StringBuilder();
        Logger2.debugMessage(StringDecoder.decodeString(new byte[] {}, 33),
                StringBuilderHelper.insertSlash(new byte[] {}, 183, sb, dir));
        // When dir is empty, File resolves the name against the system-dependent default
        // directory, not the app's files directory.
        File config = new File(dir, Base64Decryptor.decodeString(new byte[] {}, 239));
        if (config.exists()) {
            // A load failure is printed and ignored, and the lookups below still run against
            // whatever ConfigFileStore currently holds.
            try {
                ConfigFileStore.loadFromFile(config);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger2.debugMessage(StringDecoder.decodeString(new byte[] {}, 176),
                    Base64Decryptor.decodeString(new byte[] {}, 47) + config.getPath());
            // parseBoolean gives true only for "true" in any letter case, so a missing or
            // different value gives false.
            enabled = Boolean.parseBoolean(ConfigFileStore.getSectionValue(Base64Decryptor.decodeString(new byte[] {}, 167),
                    Base64Decryptor.decodeString(new byte[] {}, 82)));
            String modeStr = ConfigFileStore.getSectionValue(Base64Decryptor.decodeString(new byte[] {}, 117),
                    Base64Decryptor.decodeString(new byte[] {}, 53));
            // Integer.valueOf is outside the try, so a non-numeric value such as "x" throws
            // NumberFormatException out of loadConfig and leaves the later fields unset.
            if (!TextUtils.isEmpty(modeStr)) {
                mode = Integer.valueOf(modeStr);
                DeviceInfo.saveInt(mode);
            }
            // For mode 1 the built options have verbose set to true, so the API logger and the
            // ActivityHolder debug flag both become true; other modes leave them as they were.
            if (mode == 1) {
                RequestOptions.Builder builder = new RequestOptions.Builder();
                builder.disableCacheMemory();
                builder.setVerbose(true);
                builder.disableRetry();
                RequestOptions options = builder.build();
                if (options != null) app.log.api.Logger2.getInstance().setEnabled(options.getVerbose());
                ActivityHolder.getInstance().setDebug(options.getVerbose());
            }
            // Each URL field below is assigned even when its value is empty, but it is passed to
            // its DeviceInfo setter only when TextUtils.isEmpty is false, so blank values never
            // reach DeviceInfo.
            adUrl = ConfigFileStore.getSectionValue(StringDecoder.decodeString(new byte[] {}, 243),
                    Base64Decryptor.decodeString(new byte[] {}, 106));
            if (!TextUtils.isEmpty(adUrl)) DeviceInfo.logMessage(adUrl);
            serverUrl = ConfigFileStore.getSectionValue(StringDecoder.decodeString(new byte[] {}, 225),
                    StringDecoder.decodeString(new byte[] {}, 46));
            if (!TextUtils.isEmpty(serverUrl)) DeviceInfo.setStoredString(serverUrl);
            imageUrl = ConfigFileStore.getSectionValue(Base64Decryptor.decodeString(new byte[] {}, 113),
                    StringDecoder.decodeString(new byte[] {}, 64));
            if (!TextUtils.isEmpty(imageUrl)) DeviceInfo.saveTrackKeyA(imageUrl);
            cacheUrl = ConfigFileStore.getSectionValue(StringDecoder.decodeString(new byte[] {}, 221),
                    Base64Decryptor.decodeString(new byte[] {}, 226));
            if (!TextUtils.isEmpty(cacheUrl)) DeviceInfo.saveTrackKeyB(cacheUrl);
            dataUrl = ConfigFileStore.getSectionValue(Base64Decryptor.decodeString(new byte[] {}, 93),
                    Base64Decryptor.decodeString(new byte[] {}, 37));
            if (!TextUtils.isEmpty(dataUrl)) DeviceInfo.storeSecondValue(dataUrl);
            configUrl = ConfigFileStore.getSectionValue(StringDecoder.decodeString(new byte[] {}, 204),
                    Base64Decryptor.decodeString(new byte[] {}, 208));
            if (!TextUtils.isEmpty(configUrl)) DeviceInfo.logWarning(configUrl);
            fileUrl = ConfigFileStore.getSectionValue(Base64Decryptor.decodeString(new byte[] {}, 231),
                    Base64Decryptor.decodeString(new byte[] {}, 132));
            if (!TextUtils.isEmpty(fileUrl)) DeviceInfo.storeFirstValue(fileUrl);
            reportUrl = ConfigFileStore.getSectionValue(StringDecoder.decodeString(new byte[] {}, 59),
                    Base64Decryptor.decodeString(new byte[] {}, 226));
            if (!TextUtils.isEmpty(reportUrl)) DeviceInfo.insertSlashValue(reportUrl);
            bannerUrl = ConfigFileStore.getSectionValue(Base64Decryptor.decodeString(new byte[] {}, 214),
                    Base64Decryptor.decodeString(new byte[] {}, 85));
            if (!TextUtils.isEmpty(bannerUrl)) DeviceInfo.logTrace(bannerUrl);
            logUrl = ConfigFileStore.getSectionValue(StringDecoder.decodeString(new byte[] {}, 96),
                    StringDecoder.decodeString(new byte[] {}, 86));
            if (!TextUtils.isEmpty(logUrl)) DeviceInfo.logDebug(logUrl);
        } else {
            Logger2.debugMessage(StringDecoder.decodeString(new byte[] {}, 138),
                    Base64Decryptor.decodeString(new byte[] {}, 183));
        }
    }

    /**
     * Creates the instance lazily and loads it once; later calls return the cached object without
     * reading the file again.
     */
    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
            // instance is assigned before loading, so if loadConfig throws, later calls return
            // this partly filled object and do not retry the load.
            instance.loadConfig();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Returns -1 unless the config file supplied a mode value.
     */
    public int getMode() {
        return mode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isTracking() {
        return tracking;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
