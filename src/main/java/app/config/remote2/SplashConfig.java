package app.config.remote2;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import org.json.JSONObject;

import app.ui.base2.AppProvider;
import com.lorronex.WebViewActivity;

// How ads are laid out on this device: the screen orientation the ad views follow and the banner width mode.
public class SplashConfig {
    private static final SplashConfig INSTANCE = new SplashConfig();

    public static SplashConfig getInstance() {
        return INSTANCE;
    }

    // The orientation ads show in: 0 for landscape, 1 for portrait (the values setRequestedOrientation takes).
    public int getIconSize() {
        int orientation = Resources.getSystem().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    // 1: banners span the screen; 0: they take a part of its width.
    public int getBannerWidthMode() {
        return 1;
    }

    // A top-level value of the app's remote ad config, "" when the config or the value is missing.
    public String getParamOrEmpty(String key) {
        try {
            RemoteConfig config = RemoteConfig.load(AppProvider.INSTANCE.getApplication());
            return config == null ? "" : new JSONObject(config.getSource()).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    // The app's own cover laid over a splash ad while it loads; the app ships none.
    public View showCover(Activity activity, boolean full) {
        return null;
    }

    // Opens a link of the app's text in its web page (no activity: nothing to open it from).
    public static void openUrl(Activity activity, String url) {
        if (activity != null) WebViewActivity.Companion.startActivity(activity, url, "", WebViewActivity.MODE_LOAD, null);
    }

    // The activity (local class name) the remote ad config names as the one its tasks show on.
    public String getTarget() {
        return getParamOrEmpty("target");
    }
}
