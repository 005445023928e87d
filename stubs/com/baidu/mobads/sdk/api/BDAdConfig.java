// Stand-in for the Baidu SDK's start-up settings: init reports success; nothing leaves the machine.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static boolean initialized;
    private final Builder builder;

    private BDAdConfig(Builder builder) {
        this.builder = builder;
    }

    public void init() {
        initialized = builder.appsid != null && !builder.appsid.isEmpty();
        if (builder.listener != null) {
            if (initialized) {
                builder.listener.success();
            } else {
                builder.listener.fail();
            }
        }
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener listener;
        private final HashMap<String, String> extras = new HashMap<>();

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
