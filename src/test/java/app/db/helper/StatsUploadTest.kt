package app.db.helper

import android.os.Bundle
import app.network.ServerAddress
import app.server.StandInServer
import app.server.StatsHandlers
import app.settings.store.AnalyticsStore
import org.json.JSONArray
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

/** The stats queue's gzipped batch goes to the stats server the server_url setting names. */
@RunWith(RobolectricTestRunner::class)
class StatsUploadTest {

    @Before
    fun pointAtTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        (info.metaData ?: Bundle().also { info.metaData = it }).putString(ServerAddress.KEY, StandInServer.start(0))
        synchronized(StatsHandlers.batches) { StatsHandlers.batches.clear() }
    }

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun batchReachesTheStatsServerAndARefusalFreesTheUpload() {
        val events = JSONArray().put(JSONObject().put("page", "home")).put(JSONObject().put("page", "city"))
            .put(JSONObject().put("page", "calendar"))
        val batch = JSONObject().put("events", events).toString()
        val reporter = EventReporter.getInstance()
        val gzip = AnalyticsStore.getInstance().gzip(batch)
        assertTrue(gzip.contains('%'.code.toByte())) // in its CRC: a binary body is no form to decode

        reporter.sendBatch(gzip, events)
        assertEquals(batch, StatsHandlers.batches.single().toString())

        reporter.uploading = 1
        reporter.sendBatch(batch.toByteArray(), events)
        assertEquals(0, reporter.uploading)
        assertEquals(1, StatsHandlers.batches.size)
    }
}
