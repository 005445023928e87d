// Stand-in for the news-content SDK's entry point: records its start and hands out placeholder news widgets.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static volatile boolean started;
    private static volatile String channel;

    private DPSdk() {}

    /** Starts the SDK for the app's content channel (null when the app has none). */
    public static void init(Context context, String contentChannel) {
        channel = contentChannel;
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory();
    }

    static String channel() {
        return channel;
    }
}
