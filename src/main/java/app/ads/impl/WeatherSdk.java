package app.ads.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 天气 SDK 接口
 */
public interface WeatherSdk {


    String getVersion();

    void setServiceEnabled(Context context, boolean enabled);

    boolean isSdkEnabled();

    boolean isServiceRunning();

    boolean isActivityActive(Activity activity);

    String statusText();

    DurationProvider getDurationProvider();

    void start(Context context, Intent intent);

    void stop(Context context, Intent intent);

    void sendMessage(Context context, String command, String target);

    void onStartCommand();

    void onCreate(Context context);

    void onDestroy();

    void pause();

    void resume();

    void addStatusCallback(StatusCallback callback);

    void removeStatusCallback(StatusCallback callback);
}
