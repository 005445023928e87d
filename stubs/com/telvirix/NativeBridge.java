// Stand-in for the mediation engine's native library entry that takes the remote config address: the stand-in core
// (com.search.pscpixktk) reads its ad units from the app's assets instead, so nothing leaves the machine.
package com.telvirix;

import com.search.pscpixktk;

public class NativeBridge {
    public static void setConfig(String configUrl) {
        pscpixktk.ATehHvLcEwgnT();
    }

    public static void initWithParams(String configUrl, int appId, int cryptMode) {
        pscpixktk.ATehHvLcEwgnT();
    }
}
