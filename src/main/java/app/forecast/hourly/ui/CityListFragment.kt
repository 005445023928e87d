/*
 * Shows a vertical list of forecast items in a chart adapter and gates the main content behind a
 * tracking check and a trial check. The view model is scoped to the activity: it delivers location
 * lists, which replace the shared items list, and progress codes, which mark an error and reopen
 * the dialog. Clicks on the background image or the permission text open a dialog whose outcome
 * switches the screen to its loading layout and sends an event. onResume asks the view model to
 * reload, so the list is rebuilt on every resume.
 */
package app.forecast.hourly.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewmodel.BaseCalendarFragment
import app.permission.flow.throttleClicks
import app.blur.qr.BlurUtils
import app.ui.dialog3.DialogUtils
import app.ui.binding.mapper.analytics.EventTracker
import app.widget.viewmodel.WidgetViewModel
import app.weather.model2.WeatherItem as ForecastItem
import app.log2.Log2
import app.data.binding.SdkManager
import app.databinding.TrialGate
import app.weather.chart.WeatherChartAdapter
import app.databinding.layouts.FragmentForecastBinding
import app.image.loader.ImageLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.qds.h.StringDecoder as StringEncoder
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import me.jessyan.autosize.AutoSizeConfig

/**
 * spanCount reaches the adapter only when the lazy adapter is first built, so changing it
 * afterwards has no effect on that adapter.
 */
class CityListFragment(var spanCount: Int = DEFAULT_SPAN_COUNT) : BaseCalendarFragment<FragmentForecastBinding, WidgetViewModel>() {

    /**
     * Built on first access; requireActivity throws if the fragment is not attached by then.
     */
    private val adapter by lazy { WeatherChartAdapter(requireActivity(), R.layout.c7n, spanCount) }

    /**
     * The same list instance is handed to the adapter in onDialogReady and later refilled in place
     * by applyItems, so the adapter sees new data only after a notify call.
     */
    val items: MutableList<ForecastItem> = ArrayList()

    val screenTag: String = StringEncoder.decodeString(byteArrayOf(), 33)

    /**
     * Set to true by the first progress code and never reset here; it selects which value the
     * dialog callbacks send to EventTracker.
     */
    var errorShown: Boolean = false

    companion object {
        const val DEFAULT_SPAN_COUNT = 2
        const val VERTICAL_ORIENTATION = LinearLayoutManager.VERTICAL
    }

    /**
     * Null or empty lists leave the current items and adapter range untouched.
     */
    private fun applyItems(list: List<ForecastItem>?) {
        if (list == null) return
        if (list.isEmpty()) return
        val range = calculateRange(list)
        // Both minimums are passed one lower than measured. For example, if precipitations are 1
        // to 9 and pressures are 1008 to 1012, the call is setRange(9, 0, 1012, 1007).
        adapter.setRange(range.maxX, range.minX - 1, range.maxY, range.minY - 1)
        if (items.size != 0) {
            items.clear()
        }
        items.addAll(list)
        // A full refresh, since the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    // Bounds start empty (min above max), so the first item sets each extreme.
    private fun calculateRange(list: List<ForecastItem>): Bounds {
        val bounds = Bounds()
        for(item in list) {
            // X tracks precipitations and Y tracks pressureAt. Ties rewrite the same value, so
            // equal items change nothing.
            if (bounds.maxX <= item.precipitations) {
                bounds.maxX = item.precipitations
            }

            if (bounds.minX >= item.precipitations) {
                bounds.minX = item.precipitations
            }

            if (bounds.maxY <= item.pressureAt) {
                bounds.maxY = item.pressureAt
            }

            if (bounds.minY >= item.pressureAt) {
                bounds.minY = item.pressureAt
            }
        }

        Log2.alert(StringDecoder.decodeString(byteArrayOf(), 208) + bounds.maxX + StringEncoder.decodeString(byteArrayOf(), 106) + bounds.minX + StringDecoder.decodeString(byteArrayOf(), 126) + bounds.maxY + StringEncoder.decodeString(byteArrayOf(), 153)+ bounds.minY + StringEncoder.decodeString(byteArrayOf(), 133))

        return bounds
    }

    override fun onDialogReady() {
        // When tracking is off, TrialGate picks one of two blocks. The first shows the content
        // with a blurred, rounded image, and the second shows the loading layout. When tracking is
        // on, the loading layout is always shown.
        if (!SdkManager.isTrackingEnabled()) {
            Log2.logError(StringDecoder.decodeString(byteArrayOf(), 160), StringEncoder.decodeString(byteArrayOf(), 58))
            TrialGate.runIfTrialValid({
                binding.containerView.isClickable = true
                binding.contentLayout.visibility = View.VISIBLE
                binding.loadingView.visibility = View.INVISIBLE
                // copy with isMutable true gives a mutable ARGB_8888 bitmap, which is then blurred
                // with radius 5 and drawn with 10-pixel rounded corners.
                val bmOut = BitmapFactory.decodeResource(resources, R.drawable.b7k).copy(Bitmap.Config.ARGB_8888, true)
                ImageLoader.with(binding.containerView).load(BlurUtils.blur(requireContext(), bmOut, 5f))
                    .transform(RoundedCornersTransform(10))
                    .into(binding.containerView)
            }, {
                binding.containerView.isClickable = false
                binding.contentLayout.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            })
        } else {
            Log2.logError(StringEncoder.decodeString(byteArrayOf(), 195), StringDecoder.decodeString(byteArrayOf(), 196))
            binding.containerView.isClickable = false
            binding.contentLayout.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CityListFragment.context, VERTICAL_ORIENTATION, false)
            adapter = this@CityListFragment.adapter
        }

        // Passes the shared items list, which may still be empty until locationData emits.
        adapter.submitItems(items)

        AutoSizeConfig.getInstance().isExcludeFontScale = true

        binding.backgroundImage.throttleClicks {
            requestPermissionAndLoad()
        }

        binding.permissionText.throttleClicks {
            requestPermissionAndLoad()
        }

        // Every progress emission, whatever its code, goes through onErrorCode and reopens the
        // dialog.
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            onErrorCode(it)
        })
    }

    fun requestPermissionAndLoad() {
        // Success and failure both switch to the loading state and start the timer. Dismiss shows
        // the same layout but starts no timer.
        DialogUtils.showDialog(requireContext(), StringDecoder.decodeString(byteArrayOf(), 87), onSuccess = {
            showLoadingState()

            EventTracker.sendValueEvent01(if (!errorShown) {
                StringDecoder.decodeString(byteArrayOf(), 96)
            } else {
                StringEncoder.decodeString(byteArrayOf(), 21)
            })
        }, onDismiss = {
            Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 95), StringEncoder.decodeString(byteArrayOf(), 109))

            binding.containerView.isClickable = false
            binding.contentLayout.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
            binding.contentLayout.requestLayout()
        }, onFailure = {
            Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 32), StringDecoder.decodeString(byteArrayOf(), 141))

            showLoadingState()

            EventTracker.sendValueEvent03(if (!errorShown) {
                StringEncoder.decodeString(byteArrayOf(), 105)
            } else {
                StringDecoder.decodeString(byteArrayOf(), 239)
            })
        })

        // Sent on every call, regardless of which dialog callback runs.
        EventTracker.sendEvent53()
    }

    fun showLoadingState() {
        binding.containerView.isClickable = false
        binding.contentLayout.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.contentLayout.requestLayout()

        // Only this path starts the TrialGate timer.
        TrialGate.startTimer()
    }

    private fun onErrorCode(it: Int?) {
        Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 193), StringEncoder.decodeString(byteArrayOf(), 34) + it + " ")

        // Set before reopening the dialog, so that dialog's callbacks already send the second
        // event value.
        errorShown = true

        requestPermissionAndLoad()
    }

    override fun loadData() {
        DialogUtils.trackEvent(StringDecoder.decodeString(byteArrayOf(), 37))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each list delivered here replaces the displayed items.
        viewModel.locationData.observe(viewLifecycleOwner, Observer{ list ->
            applyItems(list)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so returning to the screen replaces the list again.
        viewModel.loadLocations()
    }

    override fun getLayoutResId(): Int {
        return R.layout.y0r
    }

    override fun createViewModel(): WidgetViewModel {
        // The view model is fetched from the activity's provider, so it is shared with anything
        // else in the same activity that requests it.
        return ViewModelProvider(requireActivity()).get(WidgetViewModel::class.java)
    }
}
