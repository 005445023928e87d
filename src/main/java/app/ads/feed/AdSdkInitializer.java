package app.ads.feed;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.mediation.adapter.AppContext;

// Starts the Pangle SDK once with the app id the ad config gives.
public class AdSdkInitializer {
    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(String appId) {
        if (!TTAdSdk.isInitSuccess()) {
            TTAdSdk.init(AppContext.getManager().getApplication(), appId);
        }
    }
}
