/*
 * Contract for a service component covering version and status queries, switching it on or off,
 * starting and stopping it through Intents, sending commands, lifecycle-style calls from start to
 * release, and registering StatusCallback listeners; getDurationProvider exposes a
 * DurationProvider.
 */
package app.ads.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 天气 SDK 接口
 */
public interface WeatherSdk {


    String getVersion();

    void setEnabled(Context context, boolean enabled);

    boolean isReady();

    boolean isConnected();

    boolean isActivityVisible(Activity activity);

    String getStatusText();

    DurationProvider getDurationProvider();

    void startService(Context context, Intent intent);

    void stopService(Context context, Intent intent);

    void sendMessage(Context context, String command, String target);

    void start();

    void onAttach(Context context);

    void onDetach();

    void pause();

    void release();

    void addCallback(StatusCallback callback);

    void removeCallback(StatusCallback callback);
}
