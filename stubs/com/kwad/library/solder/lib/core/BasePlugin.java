// Stand-in for the Kuaishou SDK's plugin base: id, description, directories it uses and its load step.
package com.kwad.library.solder.lib.core;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.info.PluginMeta;

import java.io.File;

public abstract class BasePlugin {
    private final String id;
    protected final PluginPaths pluginPaths = new PluginPaths();
    protected PluginMeta pluginMeta;
    protected File libraryDir;

    public BasePlugin(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract void loadPlugin(Context context, String path) throws PluginError.LoadError;

    public static class PluginPaths {
        public String tempDirName() {
            return "temp";
        }

        public String cacheDirName() {
            return "lib";
        }
    }
}
