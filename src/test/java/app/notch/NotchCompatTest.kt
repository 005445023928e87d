package app.notch

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Notch check: an activity whose window is not attached yet (in onCreate) has no cutout to read, so no notch. */
@RunWith(RobolectricTestRunner::class)
class NotchCompatTest {

    @Test
    fun anActivityNotYetAttachedHasNoNotch() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()

        assertFalse(NotchCompat.hasNotch(activity))
    }
}
