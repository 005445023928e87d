package com.peltanex

import android.app.Application
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An event the app reports reaches the Umeng adapter the analytics config names. */
@RunWith(RobolectricTestRunner::class)
class UmengEventReporterTest {

    @Test
    fun eventReachesUmengWithItsParams() {
        val app: Application = RuntimeEnvironment.getApplication()
        val adapter = UmengEventReporter()
        assertTrue(adapter.init(app))
        MobclickAgent.events.clear()

        adapter.event(app, "Z_city_add", hashMapOf("count" to "3", "city" to "Paris"))

        val sent = MobclickAgent.events.single()
        assertTrue(sent, sent.startsWith("Z_city_add "))
        assertTrue(sent, sent.contains("count=3") && sent.contains("city=Paris"))
    }
}
