// Stand-in for the Pangle plug-in framework's host settings: the host sets no download directory, so the framework's
// own one is used.
package com.bytedance.pangle;

import java.io.File;

public final class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();

    public static GlobalParam getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        return null;
    }
}
