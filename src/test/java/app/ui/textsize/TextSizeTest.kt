package app.ui.textsize

import android.os.Looper
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import app.prefs.textscale.TextScaleStore
import app.ui.fontscale.FontScaleTextView2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Text views follow the chosen text size level. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextSizeTest {

    @Test
    fun textFollowsTheChosenLevel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app's start initialises MMKV before any screen
        com.tencent.mmkv.MMKV.initialize(activity.applicationContext)
        val text = FontScaleTextView2(activity)
        text.setBaseTextSize(TypedValue.COMPLEX_UNIT_PX, 20f)
        activity.setContentView(text)
        val store = TextScaleStore.getInstance()

        store.setLevel(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20f * TextScaleStore.SCALE_LARGEST, text.textSize, 0.01f)
        assertEquals(2, store.getLevelIndex())

        store.setLevel(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20f * TextScaleStore.SCALE_NORMAL, text.textSize, 0.01f)

        // Once detached the view keeps its size
        activity.setContentView(android.view.View(activity))
        store.setLevel(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20f * TextScaleStore.SCALE_NORMAL, text.textSize, 0.01f)
    }
}
