// Stand-in for the Kuaishou SDK's offline-component environment interface: what the host tells its plug-in components.
package com.kwad.components.offline.api.core.api;

import android.content.Context;

public interface IEnvironment {
    void addOnAudioConflictListener(Context context, OfflineOnAudioConflictListener listener);

    String getAppId();

    String getAppVersion();

    String getBiz();

    Context getContext();

    String getDeviceId();

    String getKpf();

    String getKpn();

    double getLatitude(Context context);

    double getLongitude(Context context);

    String getOperator(Context context);

    String getOsVersion();

    String getProcessName(Context context);

    String getSdkVersion();

    int getStatusBarHeight(Context context);

    String getUserAgent();

    boolean isArm64(Context context);

    boolean isDebug();

    boolean isDevelopEnable();

    boolean isInMainProcess(Context context);

    boolean isTKCrashCollectEnable();

    String localIpAddress();

    void removeOnAudioConflictListener(Context context, OfflineOnAudioConflictListener listener);

    boolean requestAudioFocus(Context context, boolean gain);
}
