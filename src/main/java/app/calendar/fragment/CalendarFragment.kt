/*
 * Runs a calendar screen as a fragment: a RecyclerView of tagged sections, two bottom pickers (a
 * single-wheel option picker and a date picker), an embedded child fragment, and a click router
 * for four child views. The lifecycle hooks drive the order of work. onDialogReady wires views and
 * listeners. loadData builds the option picker and fills the list. onResumeDispatched rebuilds the
 * date picker and starts the view model. ViewModel and event-bus LiveData push results back
 * through observers, which write into list rows by key via updateItem. The date picker's wheel
 * mode and column weights are toggled by updateSelection.
 */
package app.calendar.fragment

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.home.model.CalendarEventBus
import app.calendar.home.model.CalendarModel
import app.tagged.TaggedValue
import app.calendar.home.viewmodel.CalendarViewModel
import app.calendar.home.viewmodel.ViewModelFactory
import app.binding.viewmodel.BaseCalendarFragment
import app.binding.viewmodel.StatefulViewModel
import app.permission.flow.AdLoader as StateChecks
import app.navigation2.ReaderHost
import app.ui.binding.list.adapter.BaseChartAdapter
import app.ui.binding.adapter.listener.click.ItemChildClickListener
import app.picker.view.adapter.ArrayWheelAdapter
import app.picker.view.config.PickerOptions
import app.picker.view.widget.FirstWheelListener
import app.picker.view.widget.OptionsPickerView
import app.picker.view.widget.SecondWheelListener
import app.picker.view.widget.TimePickerView
import app.picker.view.widget.WheelTime
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.data.binding.EventReporter
import app.ui.databinding3.PagedWeatherBinding
import com.veldedex.weather.R
import com.tool.calendar.data.entity.BaseEntity
import java.text.ParseException
import java.util.Calendar

/**
 * Binds to PagedWeatherBinding and an activity-scoped CalendarViewModel, and receives child-view
 * clicks from its own adapter as ItemChildClickListener.
 */
class CalendarFragment : BaseCalendarFragment<PagedWeatherBinding, CalendarViewModel>() , ItemChildClickListener {
    companion object {
        const val INDEX_DEFAULT = 0
    }

    /**
     * The branch is chosen once, on first access, from StateChecks.isOnline(). The result is kept
     * for the life of the fragment even if that state changes later. The online branch yields
     * three rows and the other branch seven, and key 3 appears more than once in both, which
     * matters for updateItem.
     */
    private val itemsLazy by lazy {
        if (StateChecks.isOnline()) {
            mutableListOf(
                TaggedValue(0),
                TaggedValue(4),
                TaggedValue(3, "weather_msg")
            )
        } else {
            mutableListOf(
                TaggedValue(INDEX_DEFAULT),
                TaggedValue(1),
                TaggedValue(3, "weather_msg"),
                TaggedValue(2),
                TaggedValue(3, "weather_msg"),
                TaggedValue(4),
                TaggedValue(3, "weather_msg")
            )
        }
    }
    /**
     * Only the four view ids listed below produce onItemChildClick calls. A new clickable child
     * needs its id added here and a branch in the when block.
     */
    val adapter: CalendarAdapter by lazy {
        CalendarAdapter(this)
                .apply {
                    addChildClickViewIds(R.id.hr5, R.id.s65, R.id.c01, R.id.ho9)
                    setOnItemChildClickListener(this@CalendarFragment)
                }
    }
    /**
     * Both pickers are lateinit. Showing one before loadData or onResumeDispatched has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pvDateChoose: TimePickerView
    lateinit var pvStarChoose: OptionsPickerView<Any>
    /**
     * These spacers are read on click but never assigned in this class. They must be set before a
     * picker button is tapped, or the access throws.
     */
    lateinit var spaceTimeView: Space
    lateinit var spaceStarView: Space

    override fun getLayoutResId(): Int {
        return R.layout.hap
    }

    override fun onDialogReady() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CalendarFragment.adapter
            // Disabling item animations means the single-row setData calls from updateItem redraw
            // in place without a change animation.
            itemAnimator = null
        }
        binding.swipeLayout.setOnRefreshListener(CalendarRefreshListener(this))
        binding.headerImage.setOnClickListener(AdDislikeListener(this))
        // The scroll flag starts from StateChecks.isEmptyKey() and is forced to true below when no
        // child fragment can be created. So scrolling is only ever disabled when a child fragment
        // exists and isEmptyKey() is false.
        binding.pullCoverLayout.enableScroll = StateChecks.isEmptyKey()
        ReaderHost.get().createFragmentAt(INDEX_DEFAULT, "app_in")?.let {
            val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
            // The created fragment replaces whatever sits in container d1y, using the parent
            // fragment manager rather than this fragment's child manager.
            transaction.replace(R.id.d1y, it)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.commit()
        } ?: run { binding.pullCoverLayout.enableScroll = true }
        binding.pullCoverLayout.setOnPullCoverListener(CalendarPullCoverListener(this))
        binding.backgroundImage.setOnClickListener(AdDislikeListener(this))
    }

    override fun loadData() {
        val context = context
        val selectListener = StarSelectListener(this)
        // PickerOptions(1) is the option-picker mode; onResumeDispatched uses 2 for the time
        // picker.
        val options = PickerOptions(1)
        options.context = context
        options.optionsSelectListener = selectListener
        val layoutListener = StarLayoutListener(this)
        options.layoutRes = R.layout.f6c
        options.customListener = layoutListener
        val starPicker = OptionsPickerView<Any>(options)
        pvStarChoose = starPicker

        // Fill the picker: the first wheel gets the star items, the second and third stay empty
        val starItems = viewModel.starItems
        val wheelOptions = starPicker.wheelOptions
        // Only the first wheel gets data. Options 2 and 3 are nulled, so the null checks below
        // skip their adapters and both wheels end up GONE.
        wheelOptions.mOptions1Items = starItems
        wheelOptions.mOptions2Items = null
        wheelOptions.mOptions3Items = null
        wheelOptions.wv_option1.adapter = ArrayWheelAdapter(starItems)
        wheelOptions.wv_option1.currentItem = 0
        val options2Items = wheelOptions.mOptions2Items
        if (options2Items != null) {
            wheelOptions.wv_option2.adapter = ArrayWheelAdapter(options2Items[0])
        }
        val secondWheel = wheelOptions.wv_option2
        secondWheel.currentItem = secondWheel.currentItem
        val options3Items = wheelOptions.mOptions3Items
        if (options3Items != null) {
            wheelOptions.wv_option3.adapter = ArrayWheelAdapter(options3Items[0][0])
        }
        val thirdWheel = wheelOptions.wv_option3
        thirdWheel.currentItem = thirdWheel.currentItem
        wheelOptions.wv_option1.setIsOptions(true)
        wheelOptions.wv_option2.setIsOptions(true)
        wheelOptions.wv_option3.setIsOptions(true)
        if (wheelOptions.mOptions2Items == null) {
            wheelOptions.wv_option2.visibility = View.GONE
        } else {
            wheelOptions.wv_option2.visibility = View.VISIBLE
        }
        if (wheelOptions.mOptions3Items == null) {
            wheelOptions.wv_option3.visibility = View.GONE
        } else {
            wheelOptions.wv_option3.visibility = View.VISIBLE
        }
        val firstListener = FirstWheelListener(wheelOptions)
        wheelOptions.wheelListener_option1 = firstListener
        wheelOptions.wheelListener_option2 = SecondWheelListener(wheelOptions)
        // The selection listener is attached to the first wheel only when the view model supplied
        // a non-null list, so a null list leaves an unresponsive wheel.
        if (starItems != null) {
            wheelOptions.wv_option1.setOnItemSelectedListener(firstListener)
        }

        // Reset every wheel to its first item
        val resetOptions = starPicker.wheelOptions
        // With options 2 and 3 null, this reset only moves the first wheel back to index 0.
        if (resetOptions != null) {
            if (resetOptions.mOptions1Items != null) {
                resetOptions.wv_option1.currentItem = 0
            }
            val resetItems2 = resetOptions.mOptions2Items
            if (resetItems2 != null) {
                resetOptions.wv_option2.adapter = ArrayWheelAdapter(resetItems2[0])
                resetOptions.wv_option2.currentItem = 0
            }
            val resetItems3 = resetOptions.mOptions3Items
            if (resetItems3 != null) {
                resetOptions.wv_option3.adapter = ArrayWheelAdapter(resetItems3[0][0])
                resetOptions.wv_option3.currentItem = 0
            }
        }
        // The change request is started before the rows are set, so results that arrive via
        // observers find rows already present for updateItem to fill.
        viewModel.launchChange()
        adapter.setList(itemsLazy)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Bus events are observed with this fragment as lifecycle owner, so delivery stops when it
        // is destroyed. An already-held value is delivered again on each new observation.
        CalendarEventBus.modelEvent.observe(this, CalendarModelObserver(this))
        CalendarEventBus.changeEvent.observe(this, CalendarChangeObserver(this))
        viewModel.todayLiveData.observe(this, TodayDataObserver(this))
        viewModel.loadingState.observe(this, LoadingStateObserver(this))
        viewModel.rangeLiveData.observe(this, RangeDataObserver(this))
    }

    override fun onResumeDispatched() {
        super.onResumeDispatched()
        // The date picker is rebuilt on every resume, so each resume reopens it on the current
        // moment rather than on the last pick.
        val selectedDate = Calendar.getInstance()

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate[1989, 12] = 1
        endDate[2070, 11] = 31
        val context = context
        val selectListener = DateSelectListener(this)
        val options = PickerOptions(2)
        options.context = context
        options.timeSelectListener = selectListener
        options.date = selectedDate
        options.startDate = startDate
        options.endDate = endDate
        options.textSizeContent = 18
        options.lineSpacingMultiplier = 3.0f
        options.itemsVisibleCount = 5
        val layoutListener = DateLayoutListener(this)
        options.layoutRes = R.layout.ksx
        options.customListener = layoutListener
        pvDateChoose = TimePickerView(options)
        // A model already posted on the bus passes its count to the view model before initData
        // runs. With no posted value, initData runs on whatever count the view model holds.
        val state: CalendarModel? = CalendarEventBus.modelEvent.value
        if (state != null) {
            viewModel.updateCount(state.count)
        }
        viewModel.initData()
    }

    override fun onItemChildClick(adapter: BaseChartAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.s65 -> {
                EventReporter.sendMessage("Z_calendar_constellation_click")
                // A navigation bar is shown when the real screen size exceeds the usable size
                val hasNavBar = activity?.let { activity ->
                    val display = activity.windowManager.defaultDisplay
                    val metrics = DisplayMetrics()
                    display.getRealMetrics(metrics)
                    val outHeight = metrics.heightPixels
                    val outWidth = metrics.widthPixels
                    val metrics2 = DisplayMetrics()
                    display.getMetrics(metrics2)
                    outWidth - metrics2.widthPixels > 0 || outHeight - metrics2.heightPixels > 0
                }

                // hasNavBar is null when the fragment has no activity, so the non-null assertion
                // throws in that case.
                if (hasNavBar!!) {
                    val layoutParams: ViewGroup.LayoutParams = spaceStarView.layoutParams
                    // The bar height is the system dimen navigation_bar_height. When that resource
                    // id is 0 or the size check fails, the spacer gets height 0. Sizing the spacer
                    // to the bar keeps the picker's content above it.
                    val navBarHeight = activity?.let { activity ->
                        val res: Resources = activity.resources
                        var navHeight = 0
                        val id: Int =
                            res.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (id > 0) {
                            val display = activity.windowManager.defaultDisplay
                            val metrics = DisplayMetrics()
                            display.getRealMetrics(metrics)
                            val outHeight = metrics.heightPixels
                            val outWidth = metrics.widthPixels
                            val metrics2 = DisplayMetrics()
                            display.getMetrics(metrics2)
                            if (outWidth - metrics2.widthPixels > 0 || outHeight - metrics2.heightPixels > 0) {
                                navHeight = res.getDimensionPixelSize(id)
                            }
                        }
                        navHeight
                    }
                    layoutParams.height = navBarHeight!!
                    spaceStarView.layoutParams = layoutParams
                    pvStarChoose.show()
                } else {
                    pvStarChoose.show()
                }
            }
            R.id.hr5 -> {
                EventReporter.sendMessage("Z_calendar_select_click")
                // A navigation bar is shown when the real screen size exceeds the usable size
                val hasNavBar = activity?.let { activity ->
                    val display = activity.windowManager.defaultDisplay
                    val metrics = DisplayMetrics()
                    display.getRealMetrics(metrics)
                    val outHeight = metrics.heightPixels
                    val outWidth = metrics.widthPixels
                    val metrics2 = DisplayMetrics()
                    display.getMetrics(metrics2)
                    outWidth - metrics2.widthPixels > 0 || outHeight - metrics2.heightPixels > 0
                }
                if (hasNavBar!!) {
                    val layoutParams: ViewGroup.LayoutParams = spaceTimeView.layoutParams
                    val navBarHeight = activity?.let { activity ->
                        val res: Resources = activity.resources
                        var navHeight = 0
                        val id: Int =
                            res.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (id > 0) {
                            val display = activity.windowManager.defaultDisplay
                            val metrics = DisplayMetrics()
                            display.getRealMetrics(metrics)
                            val outHeight = metrics.heightPixels
                            val outWidth = metrics.widthPixels
                            val metrics2 = DisplayMetrics()
                            display.getMetrics(metrics2)
                            if (outWidth - metrics2.widthPixels > 0 || outHeight - metrics2.heightPixels > 0) {
                                navHeight = res.getDimensionPixelSize(id)
                            }
                        }
                        navHeight
                    }
                    layoutParams.height = navBarHeight!!
                    spaceTimeView.layoutParams = layoutParams
                    pvDateChoose.show()
                } else {
                    pvDateChoose.show()
                }
            }
            R.id.ho9 -> {
                EventReporter.sendMessage("Z_calendar_fortune_click")
                // Opens the route with a null context and callback, leaving context resolution to
                // the router.
                Router.getInstance().build("/calendar/constellation/fragment")
                    .navigation(null, null)
            }
            R.id.c01 -> {
                EventReporter.sendMessage("Z_calendar_change_click")
                // changeState is set to true before launchChange, so observers of that flag see
                // the change flagged before the new load starts.
                viewModel.changeState.value = true
                viewModel.launchChange()
            }
        }
    }

    /**
     * Replaces the value of the last row whose key matches and refreshes only that row. Offline
     * keys are [0,1,3,2,3,4,3], so key 3 hits index 6 and the earlier two key-3 rows are never
     * updated by this method. Online keys [0,4,3] give index 2. An unknown key leaves the list
     * untouched.
     */
    fun updateItem(key: Int, data: BaseEntity) {
        val index = adapter.getItems().indices.lastOrNull {
            (adapter.getItems()[it] as TaggedValue).key == key
        } ?: -1
        if (index != - 1) {
            val item = adapter.getItems()[index] as TaggedValue
            item.value = data
            adapter.setData(index, item)
        }
    }

    fun updateSelection(isSelectionChanged: Boolean, v: View) {
        val datePicker = this.pvDateChoose
        try {
            val calendar = Calendar.getInstance()
            // Reads the date currently on the wheels so the same moment can be shown again after
            // the calendar mode switches.
            calendar.time = WheelTime.dateFormat.parse(datePicker.wheelTime.time)
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)

            val wheelTime = datePicker.wheelTime
            // Switching the lunar flag alone does not redraw the wheels. Calling setPicker with
            // the parsed fields rebuilds them in the new mode at the same date, and the labels are
            // cleared first.
            wheelTime.isLunarCalendar = isSelectionChanged
            wheelTime.setLabels(
                null,
                null,
                null,
                null,
                null,
                null
            )

            datePicker.wheelTime.setPicker(year, month, day, hour, minute, second)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // When the flag is true, the first column gets weight 1.4 and the rest 0.8, widening the
        // first column; otherwise all columns are 1. For example, with two further columns the
        // first takes 1.4 / (1.4 + 0.8 + 0.8) ≈ 47% of the row instead of a third.
        val selectedWight = if (isSelectionChanged) { 1.4f } else { 1f }
        val scaleWight = if (isSelectionChanged) { 0.8f } else { 1f }
        val layout = v.findViewById<View>(
            R.id.c04
        ) as ViewGroup

        val root = layout.getChildAt(0)
        // Every child of c04 must carry LinearLayout.LayoutParams, or the casts throw
        // ClassCastException. Reassigning layoutParams is what makes the new weight take effect.
        var layoutParams = root.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = selectedWight
        root.layoutParams = layoutParams

        for (i in 1 until layout.childCount) {
            val view = layout.getChildAt(i)
            layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = scaleWight
            view.layoutParams = layoutParams
        }
    }

    override fun createViewModel(): CalendarViewModel {
        // The view model is scoped to the activity, so it outlives this fragment's view. It is
        // shared with any other fragment of the same activity that requests CalendarViewModel.
        return ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        ).get(CalendarViewModel::class.java)
    }
}
