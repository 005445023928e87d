/*
 * Wraps a DownloadEventConfig so its settings can be read, and two of them changed, through the
 * generic Bridge interface. values() takes a snapshot of fifteen settings under keys 223500 to
 * 223514, and call() lets the other side write the download scene or the refer back into the same
 * wrapped config. Each getter and setter tolerates a null config: getters fall back to false, 0 or
 * null, and setters do nothing.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import app.bridge.proto.values.builder.impl.BridgeCallback;

import org.json.JSONObject;

public class EventConfigBridge implements Bridge {

    /**
     * May be null; each accessor below checks it before delegating.
     */
    private DownloadEventConfig config;

    public EventConfigBridge(DownloadEventConfig config) {
        this.config = config;
    }

    @Override
    public <T> T call(int funcId, ValueSet set, Class<T> type) {
        switch (funcId) {
            case 223515:
                if (set != null) {
                    // The Integer read from key 223516 is unboxed into the int parameter of
                    // setDownloadScene.
                    setDownloadScene(set.objectValue(223516, Integer.class));
                }
                break;
            case 223517:
                if (set != null) {
                    setRefer(set.objectValue(223518, String.class));
                }
                break;
            default:
                break;
        }
        return null;
    }

    public boolean isEnableClickEvent() {
        return this.config != null ? this.config.isEnableClickEvent() : false;
    }

    public boolean isEnableV3Event() {
        return this.config != null ? this.config.isEnableV3Event() : false;
    }
    public String getClickContinueLabel() {
        return this.config != null ? this.config.getClickContinueLabel() : null;
    }
    public String getClickPauseLabel() {
        return this.config != null ? this.config.getClickPauseLabel() : null;
    }

    public String getClickInstallLabel() {
        return this.config != null ? this.config.getClickInstallLabel() : null;
    }
    public String getStorageDenyLabel() {
        return this.config != null ? this.config.getStorageDenyLabel() : null;
    }

    public String getClickItemTag() {
        return this.config != null ? this.config.getClickItemTag() : null;
    }
    public String getClickStartLabel() {
        return this.config != null ? this.config.getClickStartLabel() : null;
    }
    public String getClickButtonTag() {
        return this.config != null ? this.config.getClickButtonTag() : null;
    }

    public String getClickLabel() {
        return this.config != null ? this.config.getClickLabel() : null;
    }

    public int getDownloadScene() {
        // With no config the scene reads as 0, and values() then stores that under 223510 like any
        // real scene.
        return this.config != null ? this.config.getDownloadScene() : 0;
    }

    public String getRefer() {
        return this.config != null ? this.config.getRefer() : null;
    }
    public Object getExtraEventObject() {
        return this.config != null ? this.config.getExtraEventObject() : null;
    }

    public JSONObject getExtraJson() {
        return this.config != null ? this.config.getExtraJson() : null;
    }
    public JSONObject getParamsJson() {
        return this.config != null ? this.config.getParamsJson() : null;
    }

    public void setDownloadScene(int downloadScene) {
        if (this.config != null) {
            this.config.setDownloadScene(downloadScene);
        }
    }

    public void setRefer(String refer) {
        if (this.config != null) {
            this.config.setRefer(refer);
        }
    }
    @Override
    public ValueSet values() {
        // Each value is read through the getters when values() runs, so a scene or refer changed
        // through call() appears in the next snapshot.
        BridgeCallback b = BridgeCallback.create();
        b.valueMap.put(223500, getRefer());
        b.valueMap.put(223501, getClickButtonTag());
        b.valueMap.put(223502, getClickItemTag());
        b.valueMap.put(223503, getClickLabel());
        b.valueMap.put(223504, getClickStartLabel());
        b.valueMap.put(223505, getClickPauseLabel());
        b.valueMap.put(223506, getClickContinueLabel());
        b.valueMap.put(223507, getClickInstallLabel());
        b.valueMap.put(223508, getStorageDenyLabel());
        b.valueMap.put(223509, getExtraEventObject());
        b.putInt(223510, getDownloadScene());
        b.putBoolean(223511, isEnableClickEvent());
        b.putBoolean(223512, isEnableV3Event());
        b.valueMap.put(223513, getExtraJson());
        b.valueMap.put(223514, getParamsJson());
        return b.build();
    }

}
