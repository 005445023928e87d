package com.velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.veldedex.weather.R;
import com.widget.WidgetTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.ui.common.core.util.NamedValue;
import app.data.cache.ContentRepository;
import app.data.cache.LocationRepository;
import app.notification.WeatherWidgetProvider;
import app.notify.schedule.WidgetRefreshWorker;
import app.weather.model.CurrentWeatherSource;
import app.weather.model.LocationInfo;

// The clock/weather widget shows the selected place; its worker redraws it and queues itself for the next minute.
// WorkManager's own clock reads follow the looper's, so a minute's delay can pass within the test
@Config(instrumentedPackages = "androidx.work")
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

    @After
    public void tearDown() {
        WidgetTestSupport.reset();
    }

    private static List<WorkInfo> queued(Application app) throws Exception {
        List<WorkInfo> infos = new ArrayList<>(WorkManager.getInstance(app).getWorkInfosByTag(WidgetRefreshWorker.class.getName()).get());
        infos.removeIf(info -> info.getState() != WorkInfo.State.ENQUEUED);
        return infos;
    }

    @Test
    public void enabledWidgetShowsThePlaceAndItsWorkerRedrawsItEveryMinute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WidgetTestSupport.initWorkManager(app);
        LocationInfo place = new LocationInfo();
        // a city as the search page stores it (a name; the display label is built from the address fields)
        place.setName("Hangzhou");
        LocationRepository.INSTANCE.getSelectedLocationLiveData2().setValue(new NamedValue.ValueOnly<>(place));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.y21);
        View compact = widgets.getViewFor(id);
        assertEquals("Hangzhou", ((TextView) compact.findViewById(R.id.n16)).getText().toString());

        // adding the first widget enables the provider, which queues the refresh
        List<WorkInfo> first = queued(app);
        assertEquals(1, first.size());

        // the minute passes: the worker draws the expanded views and queues the next run
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 10000;
        while (widgets.getViewFor(id).findViewById(R.id.g50) == null) {
            assertTrue("the worker did not redraw the widget within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Hangzhou", ((TextView) widgets.getViewFor(id).findViewById(R.id.n16)).getText().toString());
        WorkInfo next = null;
        while (next == null) {
            assertTrue("no next run was queued within 10 s", System.currentTimeMillis() < end);
            for (WorkInfo info : queued(app)) {
                if (!info.getId().equals(first.get(0).getId())) next = info;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void expandedViewsBuildWhileTheForecastHasNoDaysYet() {
        Application app = RuntimeEnvironment.getApplication();
        // daily weather loaded, its day list still empty
        ((MutableLiveData<NamedValue<CurrentWeatherSource>>) ContentRepository.INSTANCE.getExecute()).setValue(new NamedValue.ValueOnly<>(new CurrentWeatherSource()));
        try {
            View expanded = new WeatherWidgetProvider().buildExpandedViews(app).apply(app, new FrameLayout(app));
            assertTrue(((TextView) expanded.findViewById(R.id.g50)).getText().toString().contains(":"));
        } finally {
            ContentRepository.INSTANCE.resetLiveData();
        }
    }
}
