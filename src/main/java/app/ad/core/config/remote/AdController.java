/*
 * Aggregates the remote ad configuration. Six fields are bound by Gson SerializedName keys and
 * four by the project's own SerializedKey annotation with single-letter names. The class only
 * stores these parts and exposes them through getters and setters. hasAnyConfig reports whether
 * any of four chosen parts is present. The initialized flag is transient, so serialization skips
 * it and it describes in-memory state only.
 */
package app.ad.core.config.remote;

import com.google.gson.annotations.SerializedName;

public final class AdController {
    @SerializedName("msgCfg")
    private ad.config.model.AdController msgCfg;
    @SerializedName("params")
    private java.util.Map<String, String> params;
    @SerializedName("trackCtr")
    private Integer trackCtr;
    @SerializedName("winMsg")
    private java.util.List<ad.config.model.NoticeMessage> winMsg;
    @SerializedName("wkControl")
    private ad.config.model.WkConfig wkControl;
    @SerializedName("novCfg")
    private ad.config.model.AdCodeIds novCfg;
    @ad.config.model.SerializedKey(value = "a")
    private ad.config.model.RemoteConfig remoteConfig;
    @ad.config.model.SerializedKey(value = "b")
    private ad.config.model.RemoteAdConfig remoteAdConfig;
    @ad.config.model.SerializedKey(value = "c")
    private ad.config.model.SdkConfig sdkConfig;
    @ad.config.model.SerializedKey(value = "d")
    private ad.config.model.ItemGroup itemGroup;
    private transient boolean initialized;

    public final ad.config.model.ItemGroup getItemGroup() {
        return this.itemGroup;
    }

    public final void setItemGroup(ad.config.model.ItemGroup group) {
        this.itemGroup = group;
    }

    public final ad.config.model.SdkConfig getSdkConfig() {
        return this.sdkConfig;
    }

    public final void setSdkConfig(ad.config.model.SdkConfig cfg) {
        this.sdkConfig = cfg;
    }

    /**
     * Checks only remoteAdConfig, sdkConfig, params and remoteConfig. For example, a payload
     * carrying only winMsg and itemGroup yields false.
     */
    public final boolean hasAnyConfig() {
        return this.remoteAdConfig != null || this.sdkConfig != null || this.params != null || this.remoteConfig != null;
    }

    public final java.util.Map<String, String> getParams() {
        return this.params;
    }

    public final void setParams(java.util.Map<String, String> p) {
        this.params = p;
    }

    public final ad.config.model.WkConfig getWkControl() {
        return this.wkControl;
    }

    public final void setWkControl(ad.config.model.WkConfig cfg) {
        this.wkControl = cfg;
    }

    public final ad.config.model.RemoteAdConfig getRemoteAdConfig() {
        return this.remoteAdConfig;
    }

    public final void setRemoteAdConfig(ad.config.model.RemoteAdConfig cfg) {
        this.remoteAdConfig = cfg;
    }

    public final ad.config.model.RemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    public final void setRemoteConfig(ad.config.model.RemoteConfig cfg) {
        this.remoteConfig = cfg;
    }

    public final ad.config.model.AdController getMsgCfg() {
        return this.msgCfg;
    }

    public final void setMsgCfg(ad.config.model.AdController cfg) {
        this.msgCfg = cfg;
    }

    public final java.util.List<ad.config.model.NoticeMessage> getWinMsg() {
        return this.winMsg;
    }

    public final void setWinMsg(java.util.List<ad.config.model.NoticeMessage> list) {
        this.winMsg = list;
    }

    public final ad.config.model.AdCodeIds getNovCfg() {
        return this.novCfg;
    }

    public final void setNovCfg(ad.config.model.AdCodeIds cfg) {
        this.novCfg = cfg;
    }

    /**
     * May return null, and unboxing that into an int throws NullPointerException.
     */
    public final java.lang.Integer getTrackCtr() {
        return this.trackCtr;
    }

    public final void setTrackCtr(java.lang.Integer num) {
        this.trackCtr = num;
    }

    /**
     * False on every freshly built or deserialized instance until setInitialized(true) is called,
     * because the field is transient.
     */
    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void setInitialized(boolean z) {
        this.initialized = z;
    }
}
