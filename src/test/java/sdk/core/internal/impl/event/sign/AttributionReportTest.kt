package sdk.core.internal.impl.event.sign

import android.os.Bundle
import app.network.ServerAddress
import app.server.AttributionHandlers
import app.server.StandInServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.internal.impl.SdkContext
import sdk.core.internal.impl.db.EventRecord
import sdk.core.internal.impl.util.prefs.BaseForecastBinding
import sdk.core.internal.impl.util.settings.SettingCache

/** The attribution SDK part signs an event and reports it, and fetches its settings, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AttributionReportTest {

    @Before
    fun pointAtTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString(ServerAddress.KEY, StandInServer.start(0))
        synchronized(AttributionHandlers.events) { AttributionHandlers.events.clear() }
        SdkContext.Holder.instance.appKey = "k1"
    }

    @After
    fun stop() = StandInServer.stop()

    private fun report(event: JSONObject) =
        ReportTask(SignTextBuilder.Holder.instance, EventRecord(event.toString(), "", 0, 0L, 0L, "_appInstall", 0)).run()

    @Test
    fun signedEventReachesTheServerAndAnUnsignedOneIsRefused() {
        val event = JSONObject().put("_event_name", "_appInstall").put("_event_id", "e1").put("_distinct_id", "d1")
            .put("_appkey", "k1").put("_ts", 1700000000000L).put("properties", JSONObject())
        report(event)

        val sent = AttributionHandlers.events.single()
        val text = "_appkey=k1&_distinct_id=d1&_event_id=e1&_event_name=_appInstall&_ts=1700000000000&"
        assertEquals(BaseForecastBinding.encrypt(text, "k1"), sent.getAsJsonObject("properties").get("_si").asString)
        assertTrue(sent.getAsJsonObject("custom_properties").has("send_event_duration"))

        report(JSONObject().put("_event_name", "_appStart").put("_ts", 1L))
        assertEquals(1, AttributionHandlers.events.size)
    }

    @Test
    fun settingsFetchCachesTheDataObjectOnly() {
        val fetcher = SettingsFetcher()
        try {
            fetcher.fetchSettings()
            assertEquals("{\"appkey\":\"k1\"}", SettingCache.get("setting_data"))

            SdkContext.Holder.instance.appKey = ""
            fetcher.fetchSettings()
            assertEquals("{\"appkey\":\"k1\"}", SettingCache.get("setting_data"))
        } finally {
            fetcher.timer.cancel()
        }
    }
}
