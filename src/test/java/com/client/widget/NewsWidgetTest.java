package com.client.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valrozo.WeatherWidgetService;
import com.veldedex.weather.R;
import com.widget.WidgetTestSupport;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.List;

import app.auth.model.NewsItem;
import app.databinding4.AppStateHolder;
import app.navigation2.ReaderHost;
import app.common.util.AppContext;
import app.scheduler.tasks.ListRefreshTask;

// G2: the news (hot-word) widget, its list service and its refresh task, from AppWidgetManager.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsWidgetTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.setApplication(app);
        WidgetTestSupport.initWorkManager(app);
    }

    private static NewsItem item(String word) {
        NewsItem item = new NewsItem();
        item.setHotWord(word);
        return item;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<WorkInfo> listRefresh() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(ListRefreshTask.class.getName()).get();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.reset();
    }

    @Test
    public void newsWidgetListsTheHotWordsOpensSearchAndRefreshes() throws Exception {
        WidgetProvider.Companion.setItems(Arrays.asList(item("alpha"), item("beta")));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.mbs);
        View view = widgets.getViewFor(id);
        assertTrue(text(view, R.id.d19).endsWith("alpha"));

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(WeatherWidgetService.class)
                .onGetViewFactory(new Intent(app, WeatherWidgetService.class));
        rows.onCreate();
        View first = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertTrue(text(first, R.id.px7).startsWith("1") && text(first, R.id.px7).endsWith("alpha"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.xt_).getVisibility());
        View empty = rows.getViewAt(5).apply(app, new FrameLayout(app));
        assertEquals(View.GONE, empty.findViewById(R.id.kdc).getVisibility());

        view.findViewById(R.id.d19).performClick();
        assertEquals("com.search.SearchActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        new WidgetProvider().onEnabled(app);
        assertTrue(!listRefresh().isEmpty());
        new WidgetProvider().onDisabled(app);
        assertTrue(listRefresh().stream().allMatch(w -> w.getState() == WorkInfo.State.CANCELLED
                || w.getState() == WorkInfo.State.SUCCEEDED));
    }

    @Test
    public void startModuleJoinsTheFeedAndRefreshesThePlacedWidgetOnceTheAppIsReady() throws Exception {
        AppStateHolder.getInstance().getReady().setValue(false);
        new app.binding.constants.StartupInitializer().onAttach(app, app, true);
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.mbs);
        assertTrue(ReaderHost.get().isCustomWidgetEnabled());
        new WidgetProvider().onDisabled(app); // nothing queued before the app is ready
        assertTrue(listRefresh().stream().allMatch(w -> w.getState().isFinished()));

        AppStateHolder.getInstance().getReady().setValue(true);
        assertTrue(listRefresh().stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED));
    }
}
