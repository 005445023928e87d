/*
 * Home-screen widget provider that draws one shared RemoteViews layout on every placed instance,
 * makes a tap open a target activity, and reports add and remove activity to analytics. onUpdate
 * creates the static views if needed, then drawWidgets sets the image, records the first id in
 * KvStore and attaches the click PendingIntent. onReceive and onDeleted only report events. The
 * static views and receive timestamp are shared by all instances in the process. Subclasses supply
 * the image through getImageResId and may choose the activity through getTargetActivityClass.
 */
package sdk.widget.provider;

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

import java.util.HashMap;
import java.util.List;

import app.device.util.KvStore;
import app.device.util.Logger2;
import app.strings.builder.StringBuilderHelper;
import sdk.widget.core.AppConfigData;
import sdk.widget.core.WallpaperUtils;
import sdk.widget.core.WidgetAppConfig;
import sdk.widget.alarm.WidgetStatsReporter;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";
    /**
     * Time of the last counted broadcast, which onReceive uses to ignore broadcasts less than 1000
     * ms apart.
     */
    private static long lastReceiveTime;
    /**
     * Created once by createRemoteViews and reused for every later update, so image and click
     * settings accumulate on the same object.
     */
    public static RemoteViews remoteViews;
    public static HashMap<String, String> stringCache = new HashMap<String, String>();
    public static HashMap<String, Integer> intCache = new HashMap<String, Integer>();
    public static HashMap<String, String> widgetValues = new HashMap<String, String>();

    /**
     * Looks in the package for an ACTION_MAIN activity with CATEGORY_INFO, falling back to
     * CATEGORY_LAUNCHER. It returns the first match's class name, or null when neither query finds
     * one.
     */
    private static String resolveLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfos = packageManager.queryIntentActivities(intent, 0);
        }
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            return null;
        }
        return resolveInfos.get(0).activityInfo.name;
    }

    /**
     * appWidgetIds must hold at least one id, since the first one is read outside the try block.
     */
    private void drawWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        String widgetStyle = KvStore.getString("widget_style", "");

        if (remoteViews != null) {
            // getImageResId is called outside the try block, so a subclass must override it; a
            // result of 0 leaves the image unchanged.
            if (getImageResId() != 0) {
                Logger2.debugMessageChecked("WidgetManager", "WidgetHelper setImageViewResource : " + getImageResId());
                remoteViews.setImageViewResource(R.id.v9r, getImageResId());
            } else {
                Logger2.debugMessageChecked("WidgetManager", "WidgetHelper getImageResId is 0 : ");
            }
        }

        // Stores the widget_style value, extended with the first widget id, "_" and the shared
        // value.
        KvStore.putString("widget_style",
                StringBuilderHelper.withSeparator(widgetStyle, ",")
                        .append(appWidgetIds[0])
                        .append("_")
                        .append(WallpaperUtils.instance).toString()
        );
        StringBuilderHelper.logDebug(StringBuilderHelper.newBuilder("WidgetHelper.drawable : "), WallpaperUtils.instance, "WidgetManager");

        try {
            Class targetActivityClass = getTargetActivityClass();
            // The base hook returns null, so the configured target, else the package's entry
            // activity, is used unless a subclass overrides it.
            if (targetActivityClass == null) {
                Logger2.debugMessageChecked(TAG, "LacunActivity is null");
                targetActivityClass = WidgetAppConfig.targetClass != null ? WidgetAppConfig.targetClass
                        : Class.forName(resolveLauncherActivity(context, context.getPackageName()));
            }
            Intent intent = new Intent(context, targetActivityClass);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;
            // From API 31 on, a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used
            // there. Older versions use FLAG_UPDATE_CURRENT so the extras of an existing intent
            // with the same request code are refreshed.
            if (Build.VERSION.SDK_INT > 30) {
                pendingIntent = PendingIntent.getActivity(context, R.id.v9r, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, R.id.v9r, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.v9r, pendingIntent);
            // Every placed instance is redrawn with the shared views.
            for (int appWidgetId : appWidgetIds) {
                Logger2.debugMessageChecked("WidgetManager", "widgetId: " + appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {
        }
    }

    public void createRemoteViews(Context context) {
        if (remoteViews == null) {
            Logger2.debugMessageChecked(TAG, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.xbf);
        }
    }

    /**
     * Hook for subclasses; returning null makes drawWidgets fall back to the configured or
     * resolved activity.
     */
    public Class getTargetActivityClass() {
        return null;
    }

    public int getImageResId() {
        throw null;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AppConfigData appConfigData = WidgetAppConfig.appConfig;
        if (appConfigData != null) {
            WidgetAppConfig.reportEvent(context, "widgetRemoved", appConfigData.launchHost);
        }
        KvStore.getString("widget_style", "");
        Logger2.debugMessageChecked(TAG, "onDeleted");
        WidgetStatsReporter.reportWidgetTrigger(context, "3", 8);
        WidgetStatsReporter.reportBehavior(context, "widgetRemoved");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches update and delete broadcasts to onUpdate and onDeleted before
        // the checks below run.
        super.onReceive(context, intent);
        Logger2.debugMessageChecked("WidgetManager", StringBuilderHelper.newBuilder("ddd").append(intent.getAction()).toString());
        // Deletions are already reported in onDeleted and disable broadcasts are not reported, so
        // both stop here.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) ||
                AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            return;
        }
        String actionType = intent.getStringExtra("actionType");
        String launchType = intent.getStringExtra("launchType");
        String showType = intent.getStringExtra("showType");
        Logger2.debugMessageChecked("WidgetManager", "actionType : " + actionType);
        Logger2.debugMessageChecked("WidgetManager", "lauchType : " + launchType);
        Logger2.debugMessageChecked("WidgetManager", "showType : " + showType);
        // Every other broadcast, including updates, counts as widgetAdd; one arriving within 1000
        // ms of the last counted one, e.g. 400 ms later, is logged but not reported.
        if (System.currentTimeMillis() - lastReceiveTime < 1000) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        Logger2.debugMessageChecked(TAG, "onReceive");
        AppConfigData config = WidgetAppConfig.appConfig;
        if (config != null) {
            WidgetAppConfig.reportEvent(context, "widgetAdd", config.adPlugin);
        }
        WidgetStatsReporter.reportWidgetTrigger(context, "3", 7);
        WidgetStatsReporter.reportBehavior(context, "widgetAdd");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger2.debugMessageChecked(TAG, "onUpdate");
        if (appWidgetManager != null && appWidgetIds != null) {
            createRemoteViews(context);
            drawWidgets(context, appWidgetManager, appWidgetIds);
        }
    }
}
