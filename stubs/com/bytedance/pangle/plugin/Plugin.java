// Stand-in for a plug-in of the Pangle plug-in framework: its class loader and version numbers.
package com.bytedance.pangle.plugin;

public class Plugin {
    public ClassLoader mClassLoader;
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
