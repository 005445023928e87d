package app.debug.info

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsFragment
import com.veldedex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Five taps on the settings page's version row open the debug info dialog, which lists its readings. */
@RunWith(RobolectricTestRunner::class)
class DebugInfoTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun layout(list: RecyclerView) {
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
    }

    private fun openSettings(): Pair<AppCompatActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val settings = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        idle()
        val rows = settings.binding.recycler
        layout(rows)
        return activity to rows
    }

    @Test
    fun rowsAreListedOnceWhenThePageComesBackFromTheBackStack() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val settings = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        idle()
        val rows = settings.binding.recycler.adapter!!.itemCount
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        idle()
        activity.supportFragmentManager.popBackStack()
        idle()
        assertEquals(rows, settings.binding.recycler.adapter!!.itemCount)
    }

    @Test
    fun tapsFurtherApartThanTheGapStartAgain() {
        val (activity, rows) = openSettings()
        val versionRow = rows.getChildAt(0)
        repeat(FeedbackPromptTask.TAPS - 1) { versionRow.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FeedbackPromptTask.GAP_MS + 1))
        versionRow.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(DebugInfoFragment::class.java.name))
    }

    @Test
    fun versionRowOpensDebugInfo() {
        val (activity, rows) = openSettings()
        val versionRow = rows.getChildAt(0)
        assertEquals("v" + activity.packageManager.getPackageInfo(activity.packageName, 0).versionName,
            (rows.getChildViewHolder(versionRow) as SettingsFragment.ItemViewHolder).binding.descText.text.toString())

        repeat(FeedbackPromptTask.TAPS - 1) { versionRow.performClick() }
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(DebugInfoFragment::class.java.name))

        versionRow.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(DebugInfoFragment::class.java.name) as DebugInfoFragment
        assertTrue(dialog.dialog!!.isShowing)
        Thread.sleep(500)
        idle()
        val list = dialog.getRecyclerView()
        assertEquals(23, list.adapter!!.itemCount)
        val screen = dialog.adapter.getItem(9)!!
        assertTrue(screen is DebugInfoFragment.ScreenItem)
        val metrics = activity.resources.displayMetrics
        assertEquals("${metrics.widthPixels}x${metrics.heightPixels}", screen.summary.toString())

        // the app info row opens its dialog, which lists the package
        layout(list)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        val appInfo = activity.supportFragmentManager.fragments.filterIsInstance<AppInfoDialog>().single()
        Thread.sleep(300)
        idle()
        assertEquals(activity.packageName, appInfo.adapter.getItem(0)!!.summary.toString())
    }
}
