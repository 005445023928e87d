/*
 * Home-screen widget provider that shows one fixed image and opens an app activity when tapped. On
 * each update it builds one static RemoteViews, records a picked drawable id under the
 * widget_style key, resolves the activity to launch and pushes the same views to every widget id.
 * onReceive first lets the base class dispatch the broadcast to onUpdate or onDeleted, then
 * reports an add event for any action other than delete or disable, at most once per second.
 * findMainActivityName is the fallback lookup when no target class is configured.
 */
package com.widget.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.veldedex.weather.R;

import java.util.List;
import java.util.Random;

import app.strings.builder.StringBuilderHelper;
import sdk.widget.core.AppConfigData;
import sdk.widget.core.WidgetAppConfig;
import sdk.widget.core.WallpaperUtils;
import sdk.widget.alarm.WidgetStatsReporter;
import app.device.util.KvStore;
import app.device.util.Logger2;

public class RedPackWidget9 extends AppWidgetProvider {

    /**
     * Time in milliseconds of the last broadcast that got past the one-second throttle in
     * onReceive; 0 lets the first one through. Static because the system creates a fresh provider
     * instance for each broadcast, so an instance field would reset every time.
     */
    public static long lastReceiveTime = 0;

    /**
     * Built once and reused by every later onUpdate of this class in the process, so settings
     * applied to it carry over to the next push.
     */
    public static RemoteViews remoteViews;

    /**
     * Candidate drawable ids; onUpdate draws an index from 0 to 8, so only the first nine of the
     * twelve entries can be picked.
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

    public RedPackWidget9() {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Logger2.log("RedPackWidget", "onUpdate");

        // A null manager or id array ends the update before anything is built or stored; an empty
        // id array is not caught here and throws at appWidgetIds[0] below, outside the try.
        if (appWidgetManager == null || appWidgetIds == null) {

            return;
        }

        if (remoteViews == null) {
            Logger2.log("RedPackWidget", "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.xbf);
        }

        // Yields 0 to 8; for example 4 maps to R.drawable.i8k, which is used only if the shared
        // value is still unset.
        int position = new Random().nextInt(9);
        String wallpaper_recode = KvStore.getString("widget_style", "");
        if (remoteViews != null) {
            // WallpaperUtils.instance is read by every provider here, so only the first update in
            // the process that finds it 0 sets it; later updates keep that value.
            if (WallpaperUtils.instance == 0) {
                WallpaperUtils.instance = drawableIds[position];
            }

            // The image shown is always ry0, whatever value was picked above; the picked value is
            // only logged and stored.
            remoteViews.setImageViewResource(R.id.v9r, R.drawable.ry0);

            StringBuilderHelper.logDebug(StringBuilderHelper.newBuilder("WidgetHelper setImageViewResource : "), WallpaperUtils.instance, "WidgetManager");
        }
        // Extends the stored widget_style string with a comma, the first widget id and an
        // underscore, then stores it with the shared value appended.
        KvStore.putString("widget_style", StringBuilderHelper.startBuilder(wallpaper_recode, ",").append(appWidgetIds[0]).append("_").append(WallpaperUtils.instance).toString());
        StringBuilderHelper.logDebug(StringBuilderHelper.newBuilder("WidgetHelper.drawable : "), WallpaperUtils.instance, "WidgetManager");
        try {
            // The launch target is WidgetAppConfig.targetClass when set, otherwise the package's
            // main activity found by findMainActivityName.
            Class action = null;
            if (WidgetAppConfig.targetClass != null) {
                action = Class.forName(WidgetAppConfig.targetClass.getName());
            } else {
                // If no activity is found the name is null and Class.forName throws; the empty
                // catch then skips the click binding and every widget push.
                action = Class.forName(findMainActivityName(context, context.getPackageName()));
            }
            Intent intent = new Intent(context, action);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            // NEW_TASK is needed because the activity is started from outside any activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // PendingIntent is immutable on API 31 and above
            PendingIntent receiverPendingIntent = Build.VERSION.SDK_INT > 30 ?
                    PendingIntent.getActivity(context, R.id.v9r, intent, PendingIntent.FLAG_IMMUTABLE) :
                    PendingIntent.getActivity(context, R.id.v9r, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The fixed request code R.id.v9r with the same intent makes each update match the
            // same PendingIntent.
            remoteViews.setOnClickPendingIntent(R.id.v9r, receiverPendingIntent);

            // Every id in the same broadcast is pushed the same views.
            for (int appWidgetId : appWidgetIds) {
                Logger2.log("WidgetManager", "widgetId: " + appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the class name of the first activity in packageName that answers ACTION_MAIN with
     * CATEGORY_INFO, falling back to CATEGORY_LAUNCHER when none does, or null when neither query
     * finds one; with several matches the order of the query result decides.
     */
    public static String findMainActivityName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        Intent intentToResolve = new Intent(Intent.ACTION_MAIN);
        intentToResolve.addCategory(Intent.CATEGORY_INFO);

        intentToResolve.setPackage(packageName);
        ResolveInfo homeActivity = null;
        List<ResolveInfo> list = pm.queryIntentActivities(intentToResolve, 0);
        if (list == null || list.size() <= 0) {
            // The category is swapped rather than added, so the second query matches LAUNCHER
            // alone.
            intentToResolve.removeCategory(Intent.CATEGORY_INFO);
            intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);
            intentToResolve.setPackage(packageName);
            list = pm.queryIntentActivities(intentToResolve, 0);
        }
        if (list != null && list.size() > 0) {
            homeActivity = list.get(0);
            return homeActivity.activityInfo.name;
        }
        return null;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Removal is reported with config.launchHost only when a config is loaded; the stats calls
        // below run either way.
        AppConfigData config = WidgetAppConfig.appConfig;
        if (config != null) {
            WidgetAppConfig.reportEvent(context, "widgetRemoved", config.launchHost);
        }

        KvStore.getString("widget_style", "");

        Logger2.log("RedPackWidget", "onDeleted");

        // Trigger code 8 marks removal here, while onReceive sends 7 for adds.
        WidgetStatsReporter.reportWidgetTrigger(context, "3", 8);
        WidgetStatsReporter.reportBehavior(context, "widgetRemoved");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base call dispatches update, delete and other widget broadcasts to the overrides
        // above before the add reporting below runs.
        super.onReceive(context, intent);
        Logger2.log("WidgetManager", StringBuilderHelper.newBuilder("ddd").append(intent.getAction()).toString());
        // Every other action, including a null one and the periodic update broadcast, counts as an
        // add here.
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
            // Example: last handled at 10000 ms, a broadcast at 10600 ms gives 600 < 1000 and
            // returns; one at 11200 ms passes and moves the mark to 11200.
            lastReceiveTime = System.currentTimeMillis();

            Logger2.log("RedPackWidget", "onReceive");

            // The add event carries config.adPlugin, unlike removal, which carries launchHost.
            AppConfigData currentConfig = WidgetAppConfig.appConfig;
            if (currentConfig != null) {
                WidgetAppConfig.reportEvent(context, "widgetAdd", currentConfig.adPlugin);
            }

            WidgetStatsReporter.reportWidgetTrigger(context, "3", 7);
            WidgetStatsReporter.reportBehavior(context, "widgetAdd");
        }
    }

}
