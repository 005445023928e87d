// Stand-in for the UC crash SDK's client interface: the callbacks the app's crash client implements.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onAddCrashStats(String processName, int key, int count);

    String onGetCallbackInfo(String category, boolean isJavaCrash);

    void onLogGenerated(File file, String logType);

    void onClientProcessLogGenerated(String processName, File file, String logType);

    File onBeforeUploadLog(File file);

    void onCrashRestarting(boolean isJava);
}
