package app.config.remote2;

import android.content.res.Configuration;

import ad.mediation.adapter.AppContext;

// How ads are laid out on this device: the screen orientation the ad views follow and the banner width mode.
public class SplashConfig {
    private static final SplashConfig INSTANCE = new SplashConfig();

    // 1: banners span the screen; 0: they take a part of its width.
    private int bannerWidthMode = 1;

    public static SplashConfig getInstance() {
        return INSTANCE;
    }

    // The orientation ads show in: 0 for landscape, 1 for portrait (the values setRequestedOrientation takes).
    public int getIconSize() {
        if (AppContext.getManager().getApplication() == null) {
            return 1;
        }
        int orientation = AppContext.getManager().getApplication().getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    public int getBannerWidthMode() {
        return bannerWidthMode;
    }
}
