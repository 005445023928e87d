/*
 * Initializes the ad SDK once per process with the given app id, two extra parameters,
 * download-dialog settings and an init listener that only logs its outcome. After the SDK's init
 * call it registers a callback with the social manager and then turns on four SDK permission
 * flags.
 */
package ad.express;

import com.valrozo.BaiduAdapter;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.qds.h.StringDecoder;
import com.vimedia.social.SocialManager;
import com.vimedia.social.WxConfigCallback;

import app.device.util.Logger2;
import ad.mediation.adapter.AppContext;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class AdSdkInitializer {
    /**
     * Set to true before the SDK is built, so later calls return early even if SDK init goes on to
     * fail.
     */
    public static boolean initialized;

    public static void init(String appSid) {
        // Logging happens before the guard, so repeated or ignored calls are still logged.
        StringBuilderHelper.logWithPrefix(new byte[]{}, 157, new StringBuilder(), appSid, BaiduAdapter.TAG);
        // A null id returns without setting the flag, so a later call with a real id still runs
        // the full setup.
        if (initialized || appSid == null) return;
        initialized = true;

        // Download dialog type 0 and animation style 1 are passed as-is; the listener below only
        // logs success or failure and does not change any state here.
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppsid(appSid)
                .putExtraParam(Base64Decryptor.decodeString(new byte[]{}, 141), Base64Decryptor.decodeString(new byte[]{}, 223))
                .putExtraParam(Base64Decryptor.decodeString(new byte[]{}, 18), Base64Decryptor.decodeString(new byte[]{}, 21))
                .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build())
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 121), StringDecoder.decodeString(new byte[]{}, 244));
                    }

                    @Override
                    public void fail() {
                        Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 201), StringDecoder.decodeString(new byte[]{}, 85));
                    }
                }).build(AppContext.getManager().getApplication());
        if (config != null) config.init();
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 57));
        // Any Throwable from registration is caught and only logged, so the permission flags below
        // are still applied.
        try {
            SocialManager.getInstance().registerWxConfigCallback(new WxConfigCallback() {
            });
        } catch (Throwable e) {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 59));
        }
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
    }
}
