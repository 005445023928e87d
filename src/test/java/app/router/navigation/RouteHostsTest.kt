package app.router.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.web.browser.ui.BrowserFragment
import com.peltanex.DeepLinkActivity
import com.velraria.FragmentHostActivity
import com.weather.bkp.HomeActivity
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fragment host shows the fragment a route leaves in the page store; hosts with nothing to show close. */
@RunWith(RobolectricTestRunner::class)
class RouteHostsTest {

    class Page : Fragment()

    // the key FragmentHostActivity reads, as the app's decoder gives it
    private val hostKey = Base64Decryptor.decodeString(byteArrayOf(), 152)

    @After
    fun clear() { PreferenceStore.getStore().clear() }

    @Test
    fun fragmentHostShowsTheStoredFragment() {
        val page = Page()
        PreferenceStore.getStore()[hostKey] = page
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        assertSame(page, host.supportFragmentManager.findFragmentById(android.R.id.content))
        assertSame(page, host.getCurrentFragment())
    }

    @Test
    fun browserPageWithNothingCachedClosesItsHost() {
        PreferenceStore.getStore()[hostKey] = BrowserFragment()
        assertTrue(Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun hostsWithNothingToShowFinish() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get().isFinishing)
        // no route parameters in the store
        assertTrue(Robolectric.buildActivity(HomeActivity::class.java).setup().get().isFinishing)
        // a link without a path
        val link = Intent(app, DeepLinkActivity::class.java).setData(Uri.parse("weather:"))
        assertTrue(Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get().isFinishing)
    }
}
