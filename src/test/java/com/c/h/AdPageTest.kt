package com.c.h

import androidx.fragment.app.FragmentActivity
import ad.dispatch.ActivityLauncher
import app.network.request.AdStatus
import app.ui.dialog.sheet.Launcher
import com.veltazo.launch.RequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ad pages: a placement opens its page once; a second request while it is open, or one with no ad, is answered at once. */
@RunWith(RobolectricTestRunner::class)
class AdPageTest {

    @Test
    fun aPlacementOpensItsPageOnceAndASecondRequestIsAnsweredAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<AdStatus>()
        assertTrue(ActivityLauncher.launchShare(activity, "page_one") { answers += it })
        assertEquals(PageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(emptyList<AdStatus>(), answers)

        assertTrue(ActivityLauncher.launchShare(activity, "page_one") { answers += it })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(AdStatus.ERROR), answers)
    }

    @Test
    fun withoutAnAdTheCheckedLaunchesOpenNoPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<AdStatus>()
        assertFalse(ActivityLauncher.launchShare(activity, "page_two", false) { answers += it })
        assertFalse(Launcher.launch(activity, RequestActivity.LaunchParams("request_two"), false) { answers += it.kind })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(AdStatus.UNAVAILABLE, AdStatus.NOT_ALLOWED), answers)
    }
}
