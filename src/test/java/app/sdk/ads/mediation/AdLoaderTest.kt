package app.sdk.ads.mediation

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adapter load: a network whose adapter class is not in the app reports that the load failed. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    @Test
    fun aMissingAdapterClassIsNotALoadedAdapter() {
        val loader = AdLoader()
        @Suppress("UNCHECKED_CAST")
        val adapters = AdLoader::class.java.getDeclaredField("adConfig").apply { isAccessible = true }.get(loader) as HashMap<String, String>
        adapters["othernetwork"] = "app.sdk.ads.mediation.OtherNetworkAdapter"

        assertFalse(loader.loadAdapter("othernetwork", "tag", "home_banner", "slot1", "banner", false))
    }
}
