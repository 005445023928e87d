package com.miteno.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;


import com.bratatec.ads.AdManager;
import com.veldedex.weather.R;
import com.veltazo.launch.TransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import android.app.Activity;


import static org.robolectric.Shadows.shadowOf;

/** The notice window from the app's start (the manifest's CoreApplication), whose start sets up the store the notice writes to. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void theNoticeSitsAtTheTopAndTheCloseButtonOrAnOutsideTouchFinishesIt() {
        ActivityController<NoticeActivity> controller = Robolectric.buildActivity(NoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class)).setup();
        NoticeActivity notice = controller.get();
        WindowManager.LayoutParams params = notice.getWindow().getAttributes();
        assertEquals(Gravity.TOP, params.gravity);
        assertTrue(notice.findViewById(R.id.kao) instanceof TextView);

        notice.findViewById(R.id.f8).performClick();
        assertTrue(notice.isFinishing());

        NoticeActivity second = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        second.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(second.isFinishing());
        assertTrue(second.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)));
        assertTrue(second.isFinishing());
    }

    // The notice window's host: the engine's entry point (com.bratatec.ads.AdManager, called by the native core) opens the notice
    // over the activity in front, in a new task, and the notice shows the message.
    @Test
    public void theEnginesEntryPointOpensTheNoticeOverTheActivityInFrontWithItsMessage() {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.openNoticeActivity("Rain from 3 pm");
        Intent started = shadowOf(front).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("Rain from 3 pm", Robolectric.buildActivity(NoticeActivity.class, started).setup().get().titleView.getText().toString());
    }

    @Test
    public void theOnePixelActivityIsOnePixelInTheCornerAndFinishesAfterHalfASecond() {
        TransparentActivity pixel = Robolectric.buildActivity(TransparentActivity.class).setup().get();
        WindowManager.LayoutParams params = pixel.getWindow().getAttributes();
        assertEquals(1, params.width);
        assertEquals(1, params.height);
        assertEquals(Gravity.LEFT | Gravity.TOP, pixel.getWindow().getAttributes().gravity);
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        assertFalse(pixel.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(pixel.isFinishing());
    }
}
