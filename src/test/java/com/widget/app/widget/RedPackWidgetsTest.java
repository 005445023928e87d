package com.widget.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.mmkv.MMKV;
import com.veldedex.weather.R;
import com.widget.app.WidgetTransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

import app.device.util.KvStore;
import sdk.base.device.common.event.Analytics;
import sdk.widget.alarm.WidgetStatsReporter;
import sdk.widget.core.WallpaperUtils;
import sdk.widget.provider.RedPackWidgetProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPackWidgetsTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as the app's MMKV start module does
        MMKV.initialize(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        RedPackWidgetProvider.remoteViews = null;
        RedPackWidget9.remoteViews = null;
        WeixinIconWidget1.remoteViews = null;
        WallpaperUtils.instance = 0;
        Analytics.instance.events.clear();
        // the report windows run on the wall clock: start each test outside them
        RedPackWidget9.lastReceiveTime = 0;
        WidgetStatsReporter.lastLaunchTime = 0;
    }

    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Intent deleted(int id) {
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    }

    private String launcher() {
        return RedPackWidget9.findMainActivityName(app, app.getPackageName());
    }

    @Test
    public void redPacketWidgetShowsItsImageOpensTheAppAndReportsAddAndRemove() {
        int id = widgets.createWidget(RedPackWidget9.class, R.layout.xbf);
        ImageView image = widgets.getViewFor(id).findViewById(R.id.v9r);
        assertEquals(R.drawable.ry0, imageOf(image));
        // the first widget to update picks the shared drawable, kept in the style record
        assertTrue(KvStore.getString("widget_style", "").endsWith("," + id + "_" + WallpaperUtils.instance));

        image.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher(), opened.getComponent().getClassName());
        assertEquals("widget_launch", opened.getStringExtra("launchType"));

        new RedPackWidget9().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertTrue(Analytics.instance.events.toString().contains("actionType=widgetAdd"));
        new RedPackWidget9().onReceive(app, deleted(id));
        assertTrue(Analytics.instance.events.toString().contains("actionType=widgetRemoved"));
        assertTrue(Analytics.instance.events.toString().contains("flag=8"));
    }

    @Test
    public void redPacketTapShowsTheTransitionScreenWhichThenOpensTheApp() throws Exception {
        int id = widgets.createWidget(RedPackWidgetTest.class, R.layout.xbf);
        widgets.getViewFor(id).findViewById(R.id.v9r).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetTransActivity.class.getName(), tap.getComponent().getClassName());

        WidgetTransActivity screen = Robolectric.buildActivity(WidgetTransActivity.class, tap).setup().get();
        // the idle animation, then the opening one, then the app
        Intent opened = null;
        long end = System.currentTimeMillis() + 10000;
        while ((opened = shadowOf(screen).getNextStartedActivity()) == null) {
            assertTrue("the transition did not end within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(launcher(), opened.getComponent().getClassName());
        assertEquals("redpack", opened.getStringExtra("mid_type"));
        assertEquals("widget_launch", opened.getStringExtra("launchType"));
        assertTrue(screen.isFinishing());
        assertTrue(Analytics.instance.events.stream().anyMatch(e -> e.startsWith("$TW_Mid_AnimationEnd")));
    }

    @Test
    public void weixinIconWidgetsKeepTheirOwnImage() {
        int first = widgets.createWidget(WeixinIconWidget1.class, R.layout.xbf);
        assertEquals(R.drawable.r73, imageOf(widgets.getViewFor(first).findViewById(R.id.v9r)));
        int second = widgets.createWidget(WeixinIconWidget2.class, R.layout.xbf);
        assertEquals(R.drawable.ihi, imageOf(widgets.getViewFor(second).findViewById(R.id.v9r)));
    }

    @Test
    public void everyPlacedWidgetOfAKindShowsItsImage() {
        Object[][] kinds = {{RedPackWidget9.class, R.drawable.ry0}, {WeixinIconWidget1.class, R.drawable.r73},
                {WeixinIconWidget2.class, R.drawable.ihi}, {RedPackWidgetTest.class, R.drawable.gd9}};
        for (Object[] kind : kinds) {
            @SuppressWarnings("unchecked")
            int[] ids = widgets.createWidgets((Class<? extends AppWidgetProvider>) kind[0], R.layout.xbf, 2);
            for (int id : ids) {
                assertEquals(kind[0] + " widget " + id, kind[1], imageOf(widgets.getViewFor(id).findViewById(R.id.v9r)));
            }
        }
    }

    @Test
    public void broadcastsWithinASecondAreReportedOnceAndDeletionNeverAsAnAdd() {
        int id = widgets.createWidget(RedPackWidget9.class, R.layout.xbf);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        new RedPackWidget9().onReceive(app, update);
        new RedPackWidget9().onReceive(app, update);
        new RedPackWidget9().onReceive(app, deleted(id));
        assertEquals(1, Analytics.instance.events.stream().filter(e -> e.contains("actionType=widgetAdd")).count());
        assertEquals(1, Analytics.instance.events.stream().filter(e -> e.contains("actionType=widgetRemoved")).count());
    }

    @Test
    public void launchesAreReportedOncePerFiveSecondsAndCountedOnlyForDirectKinds() {
        int before = KvStore.getInt("widget_show_max", 0);
        WidgetStatsReporter.reportLaunchSuccess(app, "", "direct_launch", "homepage", null);
        WidgetStatsReporter.reportLaunchSuccess(app, "", "direct_launch", "homepage", null);
        assertEquals(before + 1, KvStore.getInt("widget_show_max", 0));
        WidgetStatsReporter.lastLaunchTime -= 5000;
        WidgetStatsReporter.reportLaunchSuccess(app, "", "widget_launch", "homepage", null);
        assertEquals(before + 1, KvStore.getInt("widget_show_max", 0));
        assertEquals(2, Analytics.instance.events.stream().filter(e -> e.startsWith("$TW_launch_activity_success")).count());
    }
}
