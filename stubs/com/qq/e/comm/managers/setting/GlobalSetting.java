// Stand-in for the GDT SDK's com.qq.e.comm.managers.setting.GlobalSetting: keeps the settings in memory.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.putAll(info);
    }

    public static Map<String, Boolean> getAgreeReadPrivacyInfo() {
        return privacyInfo;
    }
}
