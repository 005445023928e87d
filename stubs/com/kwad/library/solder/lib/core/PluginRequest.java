// Stand-in for the Kuaishou SDK's plugin request: what to fetch or copy, its state and the manager that stores it and hears the outcome.
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public class PluginRequest {
    private final String pluginId;
    private final Manager manager;
    private String downloadUrl;
    private String assetPath;
    private String fileHash;
    private String installPath;
    private String label;
    private int state;
    private PluginError error;
    private boolean canceled;
    private boolean cleanup;

    public PluginRequest(String pluginId, Manager manager) {
        this.pluginId = pluginId;
        this.manager = manager;
    }

    public String getPluginId() {
        return pluginId;
    }

    public Manager getManager() {
        return manager;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setError(PluginError error) {
        this.error = error;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean needsCleanup() {
        return cleanup;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isFromAssets() {
        return assetPath != null;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public interface Manager {
        Callback getCallback();

        Storage getStorage();

        Config getConfig();
    }

    public interface Callback {
        void onUpdateStart(PluginRequest request);

        void onUpdateSuccess(PluginRequest request);

        void onUpdateFailed(PluginRequest request, PluginError.UpdateError error);

        void onUpdateCanceled(PluginRequest request);
    }

    public interface Storage {
        void deletePlugin(String pluginId);

        void prepare() throws IOException;

        File getPluginFile(String path, boolean cached) throws IOException;
    }

    public interface Config {
        boolean isCacheEnabled();
    }
}
