package com.u.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.action.receiver.RouteActionReceiver;
import com.client.widget.WidgetProvider;
import com.valrozo.WeatherWidgetService;
import com.tencent.mmkv.MMKV;
import com.veldedex.weather.R;
import com.widget.WidgetTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.auth.model.AuthRequest;
import app.common.util.AppContext;
import app.navigation2.ReaderConfig;
import app.state.TaggedValue;
import app.widget.pin.WidgetPinManager;
import app.widget.refresh.WidgetRefresher;
import app.widget.refresh.WidgetUpdateWorker;

// The news list widget's task fills its list service; the hot-word widget, drawn by its worker from the content feed, opens its route on tap.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotWordWidgetTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        // the refresh throttle is the app's static state: each test starts as a fresh process would
        WidgetRefresher.WidgetScheduler.setLastRefreshTime(-1L);
        WidgetTestSupport.initWorkManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        WidgetTestSupport.reset();
    }

    // the app as the widgets find it: its context, settings store and a feed entry naming channel 1022
    private static Application startWithFeedChannel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.setApplication(app);
        MMKV.initialize(app);
        AuthRequest entry = new AuthRequest("");
        entry.setAppCode(new AuthRequest.AppCode("cpu-app", "1022"));
        ReaderConfig.getInstance().getPageLiveData().setValue(TaggedValue.Companion.of(entry));
        return app;
    }

    @Test
    public void addedWidgetShowsTwoHotWordsFromTheFeedAndOpensTheRouteOnTap() throws Exception {
        Application app = startWithFeedChannel();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(RemoteWidgetProvider.class, R.layout.f2l);
        long end = System.currentTimeMillis() + 10000;
        while (text(widgets.getViewFor(id), R.id.mkn).isEmpty()) {
            assertTrue("the widget was not drawn within 10 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View view = widgets.getViewFor(id);
        assertTrue(text(view, R.id.qfi).endsWith("of channel 1022"));
        assertNotEquals(text(view, R.id.qfi), text(view, R.id.mkn));

        view.findViewById(R.id.ywj).performClick();
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(RouteActionReceiver.class.getName(), sent.getComponent().getClassName());
    }

    // WorkManager's own clock reads follow the looper's, so the task's delay passes within the test
    @Config(application = Application.class, instrumentedPackages = "androidx.work")
    @Test
    public void enabledNewsWidgetQueuesItsListTaskAndTheListServiceShowsTheLoadedItems() throws Exception {
        Application app = startWithFeedChannel();
        WidgetProvider.Companion.setItems(null);

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(app, WidgetProvider.class));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 10000;
        while (WidgetProvider.Companion.getState().getItems() == null || WidgetProvider.Companion.getState().getItems().isEmpty()) {
            assertTrue("the list task did not load within 10 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        Intent bind = new Intent(app, WeatherWidgetService.class);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(WeatherWidgetService.class, bind).create().get().onGetViewFactory(bind);
        factory.onCreate();
        View row = factory.getViewAt(0).apply(app, new FrameLayout(app));
        assertTrue(text(row, R.id.px7).startsWith("1"));
        assertTrue(text(row, R.id.px7).endsWith("of channel 1022"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.xt_).getVisibility());
    }

    @Test
    public void addedNewsWidgetShowsTodaysWeekday() {
        Application app = startWithFeedChannel();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.mbs);
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), text(widgets.getViewFor(id), R.id.dqr));
    }

    @Test
    public void pinRequestNeedsLauncherSupportUnlessTheWidgetIsThereAndThePinBroadcastQueuesARefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setRequestPinAppWidgetSupported(false);
        assertFalse(WidgetPinManager.INSTANCE.requestPin(app));
        widgets.setRequestPinAppWidgetSupported(true);
        assertTrue(WidgetPinManager.INSTANCE.requestPin(app));
        widgets.setRequestPinAppWidgetSupported(false);
        widgets.createWidget(RemoteWidgetProvider.class, R.layout.f2l);
        assertTrue(WidgetPinManager.INSTANCE.requestPin(app));

        WidgetPinManager.INSTANCE.start(app);
        // the pin broadcast's action is a hidden string, which reads as empty here
        app.sendBroadcast(new Intent(""));
        ShadowLooper.idleMainLooper();
        assertFalse(WorkManager.getInstance(app).getWorkInfosByTag(WidgetUpdateWorker.class.getName()).get().isEmpty());
    }
}
