package app.ui.dialog

import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import app.ui.base2.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confirm dialog answers through its buttons only, and closes on either. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmDialogTest {

    @Before
    fun setUp() {
        TestApp.install()
    }

    @Test
    fun buttonsAnswerAndCloseBackDoesNot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        for (confirm in listOf(true, false)) {
            val dialog = ConfirmDialog { answers.add(it) }
            dialog.show(activity.supportFragmentManager, "confirm")
            shadowOf(Looper.getMainLooper()).idle()
            dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
            (if (confirm) dialog.binding.confirmButton else dialog.binding.cancelButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
        }
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun aDialogRebuiltAfterARotationClosesAtOnce() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ConfirmDialog { }.show(controller.get().supportFragmentManager, "confirm")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("confirm"))
    }
}
