// Stand-in for the Pangle SDK's bridge around a download model: the stand-in's model has no members, so it passes none.
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;

import app.bridge.proto.value.set.defaults.ValueSetConstants;

public class DownloadModelBridge implements Bridge {
    final DownloadModel model;

    public DownloadModelBridge(DownloadModel model) {
        this.model = model;
    }

    @Override
    public <T> T call(int id, ValueSet values, Class<T> type) {
        return null;
    }

    @Override
    public ValueSet values() {
        return ValueSetConstants.DEFAULT_VALUES;
    }
}
