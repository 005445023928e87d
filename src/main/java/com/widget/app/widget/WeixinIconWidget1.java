/*
 * Widget provider that shows the fixed image r73, opens an app activity when tapped and reports
 * adds and removals. onUpdate builds one static RemoteViews, appends a picked drawable id to the
 * widget_style value shared with the other providers, resolves the launch activity and pushes the
 * same views to each widget id. onReceive lets the base class dispatch first, then reports an add
 * for any action other than delete or disable, at most once per second for this class.
 */
package com.widget.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.veldedex.weather.R;

import java.util.Random;

import app.strings.builder.StringBuilderHelper;
import sdk.widget.core.AppConfigData;
import sdk.widget.core.WidgetAppConfig;
import sdk.widget.alarm.WidgetStatsReporter;
import sdk.widget.core.WallpaperUtils;
import app.device.util.KvStore;
import app.device.util.Logger2;

public class WeixinIconWidget1 extends AppWidgetProvider {

    /**
     * Static because each broadcast gets a new provider instance; holds the time of the last
     * broadcast that passed the throttle, and 0 lets the first through.
     */
    public static long lastReceiveTime = 0;

    /**
     * Created on the first update and reused afterwards, so every widget id of this class shares
     * one view set.
     */
    public static RemoteViews remoteViews;

    /**
     * Only indexes 0 to 8 are drawn in onUpdate, so the last three entries are never picked.
     */
    public static int drawableIds[] = new int[]{
            R.drawable.rlj,
            R.drawable.hb2,
            R.drawable.xc,
            R.drawable.x_1,
            R.drawable.i8k,
            R.drawable.gd9,
            R.drawable.nvc,
            R.drawable.uvh,
            R.drawable.ry0,
            R.drawable.x_8,
            R.drawable.r73,
            R.drawable.ihi
    };

    public WeixinIconWidget1() {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Logger2.log("RedPackWidget", "onUpdate");

        // Null input returns early; an empty id array still throws at appWidgetIds[0] below,
        // before the try.
        if (appWidgetManager == null || appWidgetIds == null) {

            return;
        }

        if (remoteViews == null) {
            Logger2.log("RedPackWidget", "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.xbf);
        }

        int position = new Random().nextInt(9);
        String wallpaper_recode = KvStore.getString("widget_style", "");
        if (remoteViews != null) {
            // The shared WallpaperUtils.instance is set only while 0, so whichever provider
            // updates first fixes it for the process.
            if (WallpaperUtils.instance == 0) {
                WallpaperUtils.instance = drawableIds[position];
            }

            // The displayed image is r73 regardless of the picked value, which is only logged and
            // stored.
            remoteViews.setImageViewResource(R.id.v9r, R.drawable.r73);
            StringBuilderHelper.logDebug(StringBuilderHelper.newBuilder("WidgetHelper setImageViewResource : "), WallpaperUtils.instance, "WidgetManager");
        }
        // Appends a comma, the first widget id and an underscore to the stored widget_style string
        // and stores it with the shared value appended.
        KvStore.putString("widget_style", StringBuilderHelper.startBuilder(wallpaper_recode, ",").append(appWidgetIds[0]).append("_").append(WallpaperUtils.instance).toString());
        StringBuilderHelper.logDebug(StringBuilderHelper.newBuilder("WidgetHelper.drawable : "), WallpaperUtils.instance, "WidgetManager");
        try {
            Class action = null;
            if (WidgetAppConfig.targetClass != null) {
                action = Class.forName(WidgetAppConfig.targetClass.getName());
            } else {
                // Without a configured target class the name comes from
                // WidgetAppConfig.findMainActivityName; a null or unknown name makes Class.forName
                // throw, and the empty catch then drops the click binding and all widget pushes.
                action = Class.forName(WidgetAppConfig.findMainActivityName(context, context.getPackageName()));
            }
            Intent intent = new Intent(context, action);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 31 and above require an explicit mutability flag, so those get FLAG_IMMUTABLE;
            // older versions use FLAG_UPDATE_CURRENT, which replaces the extras of a matching
            // PendingIntent.
            PendingIntent receiverPendingIntent = Build.VERSION.SDK_INT > 30 ?
                    PendingIntent.getActivity(context, R.id.v9r, intent, PendingIntent.FLAG_IMMUTABLE) :
                    PendingIntent.getActivity(context, R.id.v9r, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.v9r, receiverPendingIntent);

            // Every id in the broadcast is pushed the same views.
            for (int appWidgetId : appWidgetIds) {
                Logger2.log("WidgetManager", "widgetId: " + appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Removal is reported with launchHost only when a config is loaded; the stats calls below
        // always run.
        AppConfigData config = WidgetAppConfig.appConfig;
        if (config != null) {
            WidgetAppConfig.reportEvent(context, "widgetRemoved", config.launchHost);
        }

        KvStore.getString("widget_style", "");

        Logger2.log("RedPackWidget", "onDeleted");

        WidgetStatsReporter.reportWidgetTrigger(context, "3", 8);
        WidgetStatsReporter.reportBehavior(context, "widgetRemoved");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base call routes update and delete broadcasts to the overrides above before the
        // reporting below.
        super.onReceive(context, intent);
        Logger2.log("WidgetManager", StringBuilderHelper.newBuilder("ddd").append(intent.getAction()).toString());
        // Any other action, including a null one and the update broadcast, is reported as an add.
        if (!AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())
                && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            String actionType = intent.getStringExtra("actionType");
            String lauchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            Logger2.log("WidgetManager", "actionType : " + actionType);
            Logger2.log("WidgetManager", "lauchType : " + lauchType);
            Logger2.log("WidgetManager", "showType : " + showType);
            // Ignore broadcasts arriving within a second of the last handled one
            if (System.currentTimeMillis() - lastReceiveTime < 1000) {
                return;
            }
            // Example: a broadcast 400 ms after the last handled one returns early; one 1500 ms
            // after passes and resets the mark.
            lastReceiveTime = System.currentTimeMillis();

            Logger2.log("RedPackWidget", "onReceive");

            AppConfigData currentConfig = WidgetAppConfig.appConfig;
            if (currentConfig != null) {
                // The add event carries config.adPlugin, while removal carries launchHost.
                WidgetAppConfig.reportEvent(context, "widgetAdd", currentConfig.adPlugin);
            }

            WidgetStatsReporter.reportWidgetTrigger(context, "3", 7);
            WidgetStatsReporter.reportBehavior(context, "widgetAdd");
        }
    }

}
