/*
 * Exposes a DownloadShortInfo through the Bridge interface. values() copies its id, status, byte
 * counts, file name, fail status and wifi flag under keys 223702 to 223708, and call() answers an
 * equality query. A null wrapped info is tolerated, and the getters then return fixed fallbacks.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

import app.bridge.proto.values.builder.impl.BridgeCallback;

public class ShortInfoBridge implements Bridge {
    private DownloadShortInfo shortInfo;

    public ShortInfoBridge(DownloadShortInfo shortInfo) {
        this.shortInfo = shortInfo;
    }

    @Override
    public <T> T call(int type, ValueSet obj, Class<T> valueType) {
        switch (type) {
            case 223700:
                return (T) Boolean.valueOf(equals(obj.objectValue(223709, Object.class)));
            case 223701:
                hashCode();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        BridgeCallback b = BridgeCallback.create();
        b.putLong(223702, getId());
        b.putInt(223703, getStatus());
        b.putLong(223704, getTotalBytes());
        b.putLong(223705, getCurrentBytes());
        b.valueMap.put(223706, getFileName());
        b.putInt(223707, getFailStatus());
        b.putBoolean(223708, isOnlyWifi());
        return b.build();
    }

    @Override
    public int hashCode() {
        return this.shortInfo != null ? this.shortInfo.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        return this.shortInfo != null && this.shortInfo.equals(obj);
    }
    public boolean isOnlyWifi() {
        return this.shortInfo != null ? this.shortInfo.onlyWifi : false;
    }

    public long getCurrentBytes() {
        // Here -1 stands for no info, as it does in getStatus, getTotalBytes and getId.
        // getFileName falls back to an empty string and getFailStatus to 0.
        return this.shortInfo != null ? this.shortInfo.currentBytes : -1;
    }

    public int getStatus() {
        return this.shortInfo != null ? this.shortInfo.status : -1;
    }

    public String getFileName() {
        return this.shortInfo != null ? this.shortInfo.fileName : "";
    }

    public int getFailStatus() {
        return this.shortInfo != null ? this.shortInfo.failStatus : 0;
    }

    public long getTotalBytes() {
        return this.shortInfo != null ? this.shortInfo.totalBytes : -1;
    }

    public long getId() {
        return this.shortInfo != null ? this.shortInfo.id : -1;
    }
}
