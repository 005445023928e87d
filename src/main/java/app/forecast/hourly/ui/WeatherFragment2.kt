/*
 * Drives a toolbar screen from a widget view model. The back image and action row open other
 * screens, and the refresh button posts a loading flag. Observers of the selected location, widget
 * data and status data update the subtitle, icons, title styling and which of two layouts is
 * visible. onViewInitialized fixes the setup order: click listeners, then observers, then a
 * one-off apply of the widget data already held. Looked-up views are cached in a map that is
 * emptied when the view is destroyed.
 */
package app.forecast.hourly.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.mapper.analytics.EventTracker
import app.data.cache.LocationRepository
import app.databinding.layouts.ToolbarScreenBinding
import app.log2.Log2
import app.permission.flow.openRouteWithParam
import app.permission.flow.openScreen
import app.permission.flow.throttleClicks
import app.resource.DensityUtils
import app.statusbar.StatusBarUtils
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.BindingFragment
import app.base.ui.common.core.util.NamedValue
import app.weather.icons.DisplayMode
import app.widget.viewmodel.OutlineStyle
import app.widget.viewmodel.WidgetViewModel
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import common.view.text.TextColorHelper as oo0oooO

/**
 * The view model comes from the constructor and may be null; the initial widget value and the
 * statusData observer are skipped when it is.
 */
class WeatherFragment2(val viewModel: WidgetViewModel?) :
    BindingFragment<ToolbarScreenBinding>(),
    View.OnClickListener{
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarScreenBinding {
        return ToolbarScreenBinding.inflate(inflater, container, false)
    }

    /**
     * Views found by id, kept until clearViewCache runs in onDestroyView; only successful lookups
     * are stored.
     */
    val viewCache23 = mutableMapOf<Int, View>()


    /**
     * Codes for applyBackground, which compares only against stateSelected, so any other value
     * takes its else branch.
     */
    private val stateSelected = 520
    private val stateOffline = 518


    private fun openDetailPage() {
        openRouteWithParam(requireContext(),
            Base64Decryptor.decodeString(byteArrayOf(),170),
            Base64Decryptor.decodeString(byteArrayOf(),38))
        EventTracker.sendEvent10()
    }

    private fun bindClickListeners() {
        binding3.backImage.setOnClickListener(this)
        binding3.actionRow.setOnClickListener(this)
        //// 这是一个xml 布局
        binding3.contentView.refreshButton.setOnClickListener(this)
        binding3.contentView.refreshButton.setOnClickListener(this)

    }

    /**
     * Builds a new drawable on each call with 12dp corners and a 1dp stroke. The stroke colour and
     * the title text colour are both chosen by whether state equals stateSelected; any other state
     * gives white title text.
     */
    private fun applyBackground(state: Int) {
        val gradientDrawable = GradientDrawable().apply {
            cornerRadius = DensityUtils.dpToPx(12f).toFloat()
        }
        if (state == stateSelected) {
            gradientDrawable.setStroke(DensityUtils.dpToPx(1f), Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),230)))
            oo0oooO.oOoooO0O(binding3.titleText, Color.parseColor(StringDecoder.decodeString(byteArrayOf(),206)))
        } else {
            gradientDrawable.setStroke(DensityUtils.dpToPx(1f),Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),131)))
            oo0oooO.oOoooO0O(binding3.titleText, Color.WHITE)
        }
        binding3.titleText.background = gradientDrawable
    }

    private fun prepareViews() {


    }


    /**
     * Width above 0.5 is checked before shadowing. For example, width 0.8 with no fill returns
     * with no change even if shadowed. Width 0.5 or less without shadowing also returns early.
     * Only the two matching branches go on to the background and status bar calls below.
     */
    private fun updateWeatherIcon(widgetData: OutlineStyle) {
        when {
            widgetData.width > 0.5f ->  {
                if (!widgetData.isFilled()) return
                binding3.menuImage.setImageResource(R.drawable.eqv)
                binding3.subtitleText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),251)))
                binding3.backImage.setImageResource(R.drawable.k3u)
            }
            widgetData.isShadowed() -> {

                binding3.menuImage.setImageResource(R.drawable.eqv)
                binding3.subtitleText.setTextColor(Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(),100)))
                binding3.backImage.setImageResource(R.drawable.yru)

            }
            else -> {
                return
            }
        }
        // Both matching branches end here, restoring the selected background and switching the
        // status bar to the light setting.
        applyBackground(stateSelected)
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), true)
    }

    /**
     * Matches on ordinal, so reordering the DisplayMode constants changes which mode shows which
     * layout.
     */
    fun updateStateVisibility(state: DisplayMode) {
        // Only the first two modes change the layout; any other mode leaves it as it is
        when (state.ordinal) {
            1 -> {
                binding3.rootLayout.visibility = View.GONE
                binding3.contentView.stateLayout.visibility = View.VISIBLE
            }

            0 -> {
                binding3.rootLayout.visibility = View.VISIBLE
                binding3.contentView.stateLayout.visibility = View.GONE
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setupObservers() {
        // Defaults shown before any widget data arrives, with the status bar flag false;
        // updateWeatherIcon later sets it to true.
        binding3.menuImage.setImageResource(R.drawable.fgb)
        binding3.subtitleText.setTextColor(Color.parseColor(StringDecoder.decodeString(byteArrayOf(),98)))
        binding3.backImage.setImageResource(R.drawable.yru)

        applyBackground(stateSelected)
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), false)
        //根据选择的位置
        LocationRepository.selectedLocationLiveData.observe(this) { locationState ->

            when (locationState) {
                is NamedValue.NullableValue -> {
                    binding3.subtitleText.text = Base64Decryptor.decodeString(byteArrayOf(),64)
                }

                is NamedValue.NamedRequiredValue -> {
                    binding3.subtitleText.text = StringDecoder.decodeString(byteArrayOf(),176)
                }

                is NamedValue.ValueOnly -> {
                    Log2.alert(StringDecoder.decodeString(byteArrayOf(),80)+locationState.value)
                    // A null value inside ValueOnly leaves the subtitle text null.
                    binding3.subtitleText.text = locationState.value?.displayName()
                }
            }

        }

        // Tied to viewLifecycleOwner, so updates stop with the view; the location observer above
        // is tied to the fragment's own lifecycle instead.
        viewModel?.widgetData!!.observe(viewLifecycleOwner) { widgetData ->
            updateWeatherIcon(widgetData)
        }

        // Title taps go through throttleClicks rather than through onClick.
        binding3.titleText.throttleClicks { openHelpPage() }
    }

    private fun openHelpPage() {
        EventTracker.sendEvent59()
        openScreen(
            requireContext(),
            Base64Decryptor.decodeString(byteArrayOf(),193)
        )

    }

    /**
     * Returns the cached view, or else looks it up in the current root view and caches a hit. It
     * returns null when no view exists yet or the id is absent. Misses are not stored, so they are
     * looked up again on the next call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache23[id]
        if (view == null && this.view != null) {
            view = this.view?.findViewById(id)
            if (view != null) viewCache23[id] = view
        }
        return view
    }
    override fun clearViewCache() {
        viewCache23.clear()
    }
    /**
     * Matches the clicked view by equality against the bound views; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding3.backImage -> {
                openDetailPage()
            }

            binding3.actionRow -> {
                EventTracker.sendEvent01()

                openScreen(
                    requireContext(),
                    Base64Decryptor.decodeString(byteArrayOf(),20)
                )
            }

            binding3.contentView.refreshButton -> {
                // postValue hands the value to the main thread later, so observers of loading see
                // true only after this click returns.
                viewModel?.loading!!.postValue(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown so the map holds no views from the destroyed hierarchy.
        clearViewCache()
    }

    override fun onViewInitialized() {
        super.onViewInitialized()
        prepareViews()
        bindClickListeners()
        setupObservers()
        // The observer registered in setupObservers may also receive this current value when it
        // becomes active, so updateWeatherIcon can run twice with the same data.
        viewModel?.widgetData?.value?.let {
            updateWeatherIcon(it)
        }
        viewModel?.statusData?.observe(viewLifecycleOwner) { mode ->
            updateStateVisibility(mode)
        }
    }
}
