package com.solrivex.adapter

import android.os.Bundle
import app.network.ServerAddress
import app.server.AttributionHandlers
import app.server.StandInServer
import app.solar.service.SolarAttributionService
import app.sdk.core.base.api.callback.ActivityEventListener
import lib.platform.channel.EventDispatcher
import lib.solar.engine.core.SolarCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The attribution SDK parts through the attribution channel: the platform's result starts the SDK (event table, settings,
 * attribution query), the attribution service's listener hears the end, and the channel's events,
 * those sent before the SDK was ready included, are stored and reported signed.
 */
@RunWith(RobolectricTestRunner::class)
class SolarChannelTest {

    @Before
    fun pointAtTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString(ServerAddress.KEY, StandInServer.start(0))
    }

    @After
    fun stop() = StandInServer.stop()

    private fun reported(name: String): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            synchronized(AttributionHandlers.events) {
                if (AttributionHandlers.events.any { it.get("_event_name").asString == name }) return true
            }
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun channelEventsAreStoredAndReportedSignedOnceTheSdkStarts() {
        val finished = CountDownLatch(1)
        SolarAttributionService().registerListener(ActivityEventListener { finished.countDown() })
        SolarChannel().init(RuntimeEnvironment.getApplication())
        val platform = EventDispatcher.getInstance()

        platform.dispatchEvent("", "", "early_event")
        platform.dispatchResult("")
        platform.dispatchEvent("", "", "late_event")

        assertTrue(reported("early_event"))
        assertTrue(reported("late_event"))
        // no attribution answer from the server: the listener is told it is over
        assertTrue(finished.await(5, TimeUnit.SECONDS))

        val rows = SolarCore.Holder.INSTANCE.db.readableDatabase.rawQuery("SELECT trackEventName FROM se_track_event", null)
        val names = rows.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("early_event", "late_event"), names)
        // the SDK start asks the device id manager, which picks this device's provider
        assertTrue(device.id.provider.vendor.AdLoader.supplier is device.id.provider.vendor.DefaultIdProvider)
    }
}
