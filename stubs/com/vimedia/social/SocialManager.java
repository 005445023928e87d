// Stand-in for the VIMedia social SDK's manager: keeps the WeChat config callbacks registered with it.
package com.vimedia.social;

import java.util.ArrayList;
import java.util.List;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();
    private final List<WxConfigCallback> callbacks = new ArrayList<>();

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void registerWxConfigCallback(WxConfigCallback callback) {
        callbacks.add(callback);
    }
}
