// Stand-in for the Pangle SDK's bridge around a download controller: the stand-in's controller has no members, so it passes none.
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import app.bridge.proto.value.set.defaults.ValueSetConstants;

public class DownloadControllerBridge implements Bridge {
    final DownloadController controller;

    public DownloadControllerBridge(DownloadController controller) {
        this.controller = controller;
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
