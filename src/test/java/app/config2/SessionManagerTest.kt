package app.config2

import android.app.Application
import android.os.Looper
import app.common.util.AppContext
import app.state.BooleanConsumer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The feed's session refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setApplication(app); MMKV.initialize(app)
    }

    @Test
    fun aRefreshThatEndsInAnExceptionDoesNotBlockTheNextOne() {
        val sessions = SessionManager.instance
        runBlocking {
            // the page load waits on its IO thread; its caller is cancelled meanwhile
            val job = launch(start = CoroutineStart.UNDISPATCHED) { sessions.refresh() }
            job.cancel()
            job.join()
        }
        var answered: Boolean? = null
        sessions.refreshWithCallback(BooleanConsumer { answered = it })
        val end = System.currentTimeMillis() + 10_000
        while (answered == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(answered != null)
    }
}
