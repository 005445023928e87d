// Stand-in for the GDT SDK's plug-in manager: the stand-in SDK bundles no plug-in, so asking for its object factory fails.
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.pi.POFactory;

public class PluginManager {
    public POFactory getPOFactory() throws PluginException {
        return getPOFactory(false, false);
    }

    public POFactory getPOFactory(boolean forceInit, boolean fromInit) throws PluginException {
        throw new PluginException("no GDT plug-in is installed");
    }

    public int getStartCaller(int caller) {
        return caller;
    }
}
