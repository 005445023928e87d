package app.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.calendar.fragment.CalendarFragment
import app.server.StandInServer
import app.tagged.CalendarLiveData
import app.tagged.TaggedValue
import app.tagged.TimeEntity
import com.contrarywind.view.WheelView
import com.haibin.calendarview.CalendarViewDelegate
import com.tool.calendar.ui.view.MonthView
import com.veldedex.weather.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.LocalDate

/** The calendar tab against the stand-in calendar server. */
@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {

    private lateinit var fragment: CalendarFragment

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val meta = app.applicationInfo.metaData ?: Bundle().also { app.applicationInfo.metaData = it }
        meta.putString("server_url", StandInServer.start(0))
        // The calendar's LiveData are app-wide: each test starts from today
        val now = java.util.Calendar.getInstance()
        val today = TimeEntity(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
            now.get(java.util.Calendar.DAY_OF_MONTH), now.get(java.util.Calendar.DAY_OF_WEEK) - 1)
        CalendarLiveData.todayLiveData.value = today
        CalendarLiveData.entityLiveData.value = today
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment = CalendarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun stop() = StandInServer.stop()

    private fun <T> waitFor(get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun row(key: Int): Any? =
        fragment.adapter.getItems().map { it as TaggedValue }.lastOrNull { it.key == key }?.value

    private fun click(id: Int) {
        val list = fragment.binding.recyclerView
        list.measure(1080, 20000)
        list.layout(0, 0, 1080, 20000)
        val view = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(id) }.first { it != null }
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickerRoot(): ViewGroup =
        fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(it.childCount - 1) as ViewGroup }

    /**
     * The month view opens on today; a star-sign pick and a date pick move the page to them. The day's
     * almanac and the sign's luck don't come back: the app's HTTP client adds a header whose name is a
     * hidden string, which OkHttp refuses, so the page shows the picked day's date alone.
     */
    @Test
    fun showsTodayAndFollowsTheDateAndStarPicks() {
        waitFor { fragment.viewModel.todayLiveData.value?.takeIf { it.yangli == LocalDate.now().toString() } }

        // Pick a star sign on its wheel
        click(R.id.s65)
        fragment.pvStarChoose.wheelOptions.wv_option1.currentItem = 3
        pickerRoot().findViewById<View>(R.id.confirm)!!.performClick()
        assertTrue(CalendarLiveData.rangeLiveData.value.toString(), CalendarLiveData.rangeLiveData.value!!.startsWith("金牛座"))

        // Pick another date on the date wheels
        click(R.id.hr5)
        fragment.pvDateChoose.wheelTime.setPicker(2030, 4, 8, 0, 0, 0)
        pickerRoot().findViewById<View>(R.id.confirm)!!.performClick()
        val day = waitFor { fragment.viewModel.todayLiveData.value?.takeIf { it.yangli == "2030-05-08" } }
        assertNull(day.yinli)
    }

    @Test
    fun flingCarriesTheStarWheelOnAndSettles() {
        click(R.id.s65)
        val wheel = fragment.pvStarChoose.wheelOptions.wv_option1
        wheel.currentItem = 0
        var t = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t.also { t += 10 }, action, 100f, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 400f)
        touch(android.view.MotionEvent.ACTION_MOVE, 300f)
        touch(android.view.MotionEvent.ACTION_MOVE, 200f)
        touch(android.view.MotionEvent.ACTION_UP, 100f)
        assertTrue(wheel.ooOoOO0O != null)
        waitFor { wheel.takeIf { it.ooOoOO0O == null } }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wheel.currentItem > 2)
        pickerRoot().findViewById<View>(R.id.confirm)!!.performClick()
        assertTrue(CalendarLiveData.rangeLiveData.value!!.startsWith(wheel.adapter.getItem(wheel.currentItem).toString()))
    }

    @Test
    fun lunarSwitchKeepsThePickedDate() {
        click(R.id.hr5)
        val picker = fragment.pvDateChoose
        picker.wheelTime.setPicker(2024, 1, 10, 0, 0, 0)
        val before = picker.wheelTime.time
        pickerRoot().findViewById<android.widget.CompoundButton>(R.id.lunar)!!.isChecked = true
        assertTrue(picker.wheelTime.isLunarCalendar)
        assertEquals(before, picker.wheelTime.time)
        val wheels = pickerRoot().findViewById<ViewGroup>(R.id.c04)!!
        assertEquals(1.4f, (wheels.getChildAt(0).layoutParams as android.widget.LinearLayout.LayoutParams).weight)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSelectedDayIsFilledHalfTransparent() {
        val view = MonthView(RuntimeEnvironment.getApplication())
        val delegate = CalendarViewDelegate()
        val day = delegate.ooOO0Oo0
        view.setup(delegate, day.oOoooO0O, day.oo0oooO)
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // the selected cell's left edge at its middle, clear of the day's number
        val i = view.o0O0ooo0(day)
        val alpha = Color.alpha(bitmap.getPixel(i % 7 * 100 + 4, i / 7 * view.height / 6 + view.height / 12))
        assertTrue("alpha $alpha", alpha in 1..254)
    }

    @Test
    fun monthArrowsMoveFromTheShownMonthAcrossTheYear() {
        val month = (fragment.adapter.calendarView ?: waitFor { fragment.adapter.calendarView })
        month.mBinding.calendarView.oo0oooO(2021, 12, 15)
        month.mBinding.rightIcon.performClick()
        assertEquals("20220101", month.mBinding.calendarView.oOoooO0O.ooOO0Oo0.toString())
        // a second tap moves on from the month now shown
        month.mBinding.rightIcon.performClick()
        assertEquals("20220201", month.mBinding.calendarView.oOoooO0O.ooOO0Oo0.toString())
        month.mBinding.calendarView.oo0oooO(2021, 1, 15)
        month.mBinding.leftIcon.performClick()
        assertEquals("20201201", month.mBinding.calendarView.oOoooO0O.ooOO0Oo0.toString())
        // after a swipe, a tap moves on from the swiped-to month
        val calendar = month.mBinding.calendarView
        calendar.oo0oooO.setCurrentItem(calendar.oOoooO0O.position(2023, 6), false)
        month.mBinding.rightIcon.performClick()
        assertEquals("20230701", calendar.oOoooO0O.ooOO0Oo0.toString())
    }
}
