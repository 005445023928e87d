package device.id.provider

import com.kwad.sdk.core.oaid.BoundOaidFetcher
import device.id.provider.vendor.AdLoader
import device.id.provider.vendor.DefaultIdProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.internal.impl.util.callback.IdResultHandler

/** The device id request goes through the provider picked for this device and ends at the requester. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdManagerTest {

    private class Requester : IdRequester, IdResultHandler {
        val results = mutableListOf<String>()
        override fun onSuccess(result: IdResult) { results.add("id " + result.value) }
        override fun onFailure(message: String) { results.add("failed " + message) }
    }

    @Test
    fun requestOnThisDeviceEndsAtTheDefaultProvider() {
        AdLoader.supplier = null
        val requester = Requester()

        DeviceIdManager.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), requester)

        assertTrue(AdLoader.supplier is DefaultIdProvider)
        assertEquals(listOf("failed Default id service is not on this device"), requester.results)
    }

    @Test
    fun noContextFailsAtOnceAndEmptyIdsAreDropped() {
        val requester = Requester()
        DeviceIdManager.Holder.INSTANCE.init(null, requester)

        val adapter = IdProviderCallbackAdapter(DeviceIdManager.Holder.INSTANCE, requester)
        adapter.onResult("")
        adapter.onResult("oaid-1")

        assertEquals(listOf("failed context is null!", "id oaid-1"), requester.results)
    }

    // The bound service's connection answers on the main thread, so the bundled Kuaishou fetcher can't wait for it there:
    // it answers empty without binding (waiting, it would be bound until the test's time runs out, then unbound).
    @Test(timeout = 5000)
    fun bundledSdkOaidAskedOnTheMainThreadAnswersEmptyWithoutWaiting() {
        assertEquals("", BoundOaidFetcher(RuntimeEnvironment.getApplication()).getOAID())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).unboundServiceConnections.isEmpty())
    }
}
