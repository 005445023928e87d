// Stand-in for the GDT SDK's status: the stand-in SDK bundles no plug-in, so its built-in plug-in version is 0.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static int getBuildInPluginVersion() {
        return 0;
    }
}
