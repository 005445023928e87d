package com.widget.setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.mmkv.MMKV;
import com.veldedex.weather.R;
import com.weather.icon.WeatherIconProvider;
import com.widget.WidgetTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;


import sdk.widget.provider.RedPackWidgetProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherIconWidgetTest {

    @After
    public void tearDown() {
        WidgetTestSupport.reset();
    }

    @Test
    public void weatherIconWidgetShowsTheRegisteredIconAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        WidgetTestSupport.initWorkManager(app);
        new WidgetInitializer().onForeground(app, true);
        shadowOf(Looper.getMainLooper()).idle();

        RedPackWidgetProvider.remoteViews = null;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WeatherIconProvider.class, R.layout.xbf);
        ImageView image = widgets.getViewFor(id).findViewById(R.id.v9r);
        assertEquals(R.drawable.eo, shadowOf(image.getDrawable()).getCreatedFromResId());

        image.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jaltara.widget.WidgetLaunchActivity", opened.getComponent().getClassName());
        assertEquals("homepage", opened.getStringExtra("showType"));
    }
}
