package com.bratatec.ads;

import app.config.remote2.SplashConfig;

// The app's remote ad config, read value by value.
public class RemoteConfig {
    // A top-level value of the remote config, "" when it or the config is missing.
    public static String getString(String key) {
        return SplashConfig.getInstance().getParamOrEmpty(key);
    }

    public static String fetchRemote(String key) {
        return getString(key);
    }
}
