// Stand-in for a plug-in of the Pangle plug-in framework: its class loader, version numbers and the host's native
// libraries it shares.
package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

public class Plugin {
    public ClassLoader mClassLoader;
    public final List<String> mSharedHostSos = new ArrayList<>();
    private int apiVersionCode;
    private int internalVersionCode;
    private int version;

    public int getApiVersionCode() {
        return apiVersionCode;
    }

    public int getInternalVersionCode() {
        return internalVersionCode;
    }

    public int getVersion() {
        return version;
    }
}
