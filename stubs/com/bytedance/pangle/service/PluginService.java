// Stand-in for the base of a plug-in's service: an Android Service that is handed the plug-in it comes from.
package com.bytedance.pangle.service;

import android.app.Service;

import com.bytedance.pangle.plugin.Plugin;

public abstract class PluginService extends Service {
    protected Plugin plugin;

    public void attach(Plugin plugin) {
        this.plugin = plugin;
    }
}
