// Stand-in for the GDT SDK's package constants: no key for a bundled plug-in (the stand-in SDK bundles none).
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getAssetPluginXorKey() {
        return "";
    }
}
