/*
 * Forwards log text with a level and a progress value to a single process-wide listener. If none
 * is set, it writes an Android error log entry instead. The class also declares static native
 * entry points.
 */
package com.torrolor.startup;

import android.util.Log;

import app.strings.codec.base64.Base64Decryptor;

public class VideoListenerHub {
    /**
     * logMessage passes these level codes through unchanged and never checks them.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;

    private static LogListener listener;

    public static void setListener(LogListener listener) {
        VideoListenerHub.listener = listener;
    }

    public static void logMessage(String text, int level, int progress) {
        // Reading the static field once into a local keeps a concurrent setListener(null) from
        // causing a null call between the check and onLog.
        LogListener listener = VideoListenerHub.listener;
        if (listener != null) {
            listener.onLog(text, level, progress);
        } else {
            Log.e(Base64Decryptor.decodeString(new byte[]{}, 164), Base64Decryptor.decodeString(new byte[]{}, 186));
        }
    }

    public interface LogListener {
        void onLog(String text, int level, int progress);
    }

    public static native void tfPg(String id, String dir);

    public static native void EDjSOEBaGSUBRhVO(int code, String name, String dir, float width, int index);

    public static native void hNrLPnwZ(int index);

    public static native void drihgKWZlYyzHOW();

    public static native void MJGEaJj(int i, int j);
}
