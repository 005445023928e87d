/*
 * A fragment that draws a weather page's top toolbar and keeps it in sync with a shared
 * WidgetViewModel. In onViewInitialized it wires click listeners first, then sets colors from
 * type, then observes LiveData: the selected location sets the title, widgetData sets the color
 * style, and statusData chooses which layout is visible. Clicks open routes or screens, show a
 * detail dialog, or post a reload request. Paths that use !! need a non-null viewModel whose
 * LiveData fields are set.
 */
package weatherapp.main.ui.home.page.header.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veldedex.weather.R
import com.qds.h.StringDecoder

import common.view.text.TextColorHelper

import app.permission.flow.openRouteWithParam
import app.permission.flow.openScreen
import app.statusbar.StatusBarUtils
import app.route.util.RouterHelper
import weatherapp.router.api.service.result.RouteResult
import com.qds.h.StringDecoder as StringCipher
import app.weather.model.LocationInfo
import app.data.cache.LocationRepository
import app.base.ui.common.core.util.NamedValue
import app.ui.binding.mapper.analytics.EventTracker
import app.widget.viewmodel.WidgetViewModel
import app.widget.viewmodel.OutlineStyle
import app.ui.binding3.MainToolbarBinding
import app.ui.dialog2.AdDislikeListener
import app.weather.icons.DisplayMode
import app.log2.Log2
import app.ui.base2.BindingFragment

/**
 * type picks the starting colors: 0 gives white title text, 1 gives black title text, and any
 * other value leaves the layout's defaults and the status bar unchanged.
 */
open class ItemWeatherBinding(
    val viewModel: WidgetViewModel?,
    val type: Int
) : BindingFragment<MainToolbarBinding>(), View.OnClickListener {
    private fun setupEmpty() {
    }

    /**
     * Does something only while the fragment's host is an Activity. A null route result is
     * ignored.
     */
    private fun openAppSettings() {
        val activity = activity
        if (activity is Activity) {
            // A non-null result that is not a RouteResult throws ClassCastException at this cast.
            val result = RouterHelper.navigate<Any?>(StringDecoder.decode(byteArrayOf(), 10)) as RouteResult?
            if (result == null) {
                return
            }
            result.show(requireContext())
        }
    }

    /**
     * Every view registered here goes to onClick, which matches the clicked view against these
     * same binding fields.
     */
    private fun setClickListeners() {
        binding.iconEnd.setOnClickListener(this)
        binding.leftPanel.setOnClickListener(this)
        binding.iconCenter.setOnClickListener(this) // 天气详情
        binding.iconBadge.setOnClickListener(this)
        binding.model.refreshButton.setOnClickListener(this) // 重新加载
    }

    /**
     * The first matching branch wins. For width 0.8 and filled, the title turns black and isDark
     * is true. For width 0.8 and not filled, it returns with nothing changed, even if shadowed.
     * For width 0.3 and shadowed, the title turns white. If neither case matches, it returns
     * early.
     */
    private fun applyWeatherStyle(weatherStyle: OutlineStyle) {
        val isDark = when {
            weatherStyle.width > 0.5f -> when {
                weatherStyle.isFilled() -> {
                    if (isSamePackage) {
                        binding.iconCenter.setImageResource(R.drawable.smi) //详情图标
                    }
                    binding.iconEnd.setImageResource(R.drawable.vc9)
                    binding.iconBadge.setImageResource(R.drawable.t3v)
                    binding.titleView.setTextColor(resources.getColor(R.color.black))
                    true
                }

                else -> return
            }

            weatherStyle.isShadowed() -> {
                TextColorHelper.applyTextColor(
                    binding.titleView,
                    resources.getColor(R.color.white)
                )
                if (isSamePackage) {
                    binding.iconCenter.setImageResource(R.drawable.w63) //详情图标
                }
                binding.iconEnd.setImageResource(R.drawable.z5l)
                binding.iconBadge.setImageResource(R.drawable.ua4)
                false
            }

            else -> return
        }
        // Reached only when one style branch matched, so the status bar call always follows an
        // icon change.
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), isDark)
    }

    private fun showDetailDialog() {
        EventTracker.sendEvent64()
        // Both values are read at click time. A null viewModel throws here, and an empty items
        // list throws at get(0).
        val now = viewModel?.weatherLazy!!.value
        val today = viewModel?.dayLiveData!!.value?.items?.get(0)
        if (now == null || today == null) {
            return
        }
        Log2.printLine(StringCipher.decode(byteArrayOf(), 45), StringCipher.decode(byteArrayOf(), 81))
        // apply returns the same object, so the high and low values are written into the
        // current-weather value held by weatherLazy.
        val entity = now.apply {
            this.tempHigh = today.tempHigh
            this.tempLow = today.tempLow
        }
        val dialog = AdDislikeListener(entity)
        dialog.show(
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 27)
        )
    }

    /**
     * Only the two failure modes change visibility, and they are exact opposites. Every other mode
     * leaves both layouts as they are.
     */
    fun applyDisplayMode(displayMode: DisplayMode) {
        when (displayMode) {
            DisplayMode.LOCATION_FAILED -> {
                binding.rootLayout.visibility = View.VISIBLE
                binding.model.stateLayout.visibility = View.GONE
            }

            DisplayMode.NETWORK_FAILED -> {
                binding.rootLayout.visibility = View.GONE
                binding.model.stateLayout.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun setupBindings() {
        // When the package check fails, the center icon stays hidden, so the later
        // setImageResource calls for it are skipped behind the same check.
        if (!isSamePackage) {
            binding.iconCenter.visibility = View.GONE
        }
        when (type) {
            0 -> {
                binding.iconBadge.setImageResource(R.drawable.ua4)
                binding.titleView.setTextColor(resources.getColor(R.color.white))
                //详情图标
                if (isSamePackage) {
                    binding.iconCenter.setImageResource(R.drawable.w63)
                }
                binding.iconEnd.setImageResource(R.drawable.z5l)
                StatusBarUtils.setDecorViewLightStatus(requireActivity(), false)

            }

            1 -> {
                binding.iconBadge.setImageResource(R.drawable.t3v)
                binding.titleView.setTextColor(resources.getColor(R.color.black))
                if (isSamePackage) {
                    binding.iconCenter.setImageResource(R.drawable.smi) //详情图标
                }
                binding.iconEnd.setImageResource(R.drawable.vc9)
                StatusBarUtils.setDecorViewLightStatus(requireActivity(), true)
            }
        }
        // Uses the fragment as lifecycle owner, while the widgetData and statusData observers use
        // viewLifecycleOwner.
        LocationRepository.selectedLocationLiveData.observe(this) { result ->
            showTitle(result)
        }
        viewModel?.widgetData!!.observe(viewLifecycleOwner) { result ->
            showStyle(result)
        }
    }

    private fun openWeatherPage() {
        openRouteWithParam(
            requireContext(),
            StringDecoder.decode(byteArrayOf(), 219),
            StringCipher.decode(byteArrayOf(), 149)
        )
    }

    /**
     * The when compares the clicked view against each binding view with equals. A view matching no
     * branch does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.iconEnd -> openWeatherPage()
            binding.iconBadge -> {
                openAppSettings()
                EventTracker.sendEvent19()
            }

            binding.leftPanel -> {
                EventTracker.sendEvent01()
                openScreen(requireContext(), StringCipher.decode(byteArrayOf(), 145))
            }

            binding.iconCenter -> {
                showDetailDialog()
            }

            // postValue can be called from any thread, and the view model's loading observers
            // receive true on the main thread.
            binding.model.refreshButton -> viewModel?.loading!!.postValue(true)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainToolbarBinding {
        return MainToolbarBinding.inflate(inflater, container, false)
    }

    /**
     * setupBindings must run after setClickListeners and before the type-0 style step. For type 0,
     * the current widgetData value is applied right away rather than waiting for observer
     * delivery.
     */
    override fun onViewInitialized() {
        super.onViewInitialized()
        setupEmpty()
        setClickListeners()
        setupBindings()
        if (type == 0) {
            viewModel?.widgetData?.value?.let { weatherStyle ->
                applyWeatherStyle(weatherStyle)
            }
        }
        viewModel?.statusData?.observe(viewLifecycleOwner) { result ->
            showDisplayMode(result)
        }
    }

    // 当前包名是否为指定包名
    val isSamePackage: Boolean by lazy {
        // lazy computes this once, on first access. It needs an attached context, because
        // requireContext throws otherwise.
        requireContext().packageName == StringDecoder.decode(byteArrayOf(), 150)
    }

    companion object {
        /**
         * NullableValue and NamedRequiredValue each set a fixed decoded title. ValueOnly logs the
         * value and shows its displayName. A null or other result leaves the title unchanged.
         */
        private fun ItemWeatherBinding.showTitle(
            locationResult: NamedValue<*>?,
        ) {
            when (locationResult) {
                is NamedValue.NullableValue -> binding.titleView.text = StringCipher.decode(byteArrayOf(), 145)
                is NamedValue.NamedRequiredValue -> binding.titleView.text = StringDecoder.decode(byteArrayOf(), 175)
                is NamedValue.ValueOnly -> {
                    Log2.alert(StringDecoder.decode(byteArrayOf(), 91) + locationResult.value)
                    binding.titleView.text = (locationResult.value as LocationInfo?)?.displayName()
                }

                else -> {}
            }
        }

        /**
         * These companion extensions can call the private instance methods because they are
         * declared inside the class body. They are what the LiveData observers call.
         */
        private fun ItemWeatherBinding.showStyle(
            weatherStyle: OutlineStyle,
        ) {
            applyWeatherStyle(weatherStyle)
        }

        private fun ItemWeatherBinding.showDisplayMode(
            displayMode: DisplayMode,
        ) {
            applyDisplayMode(displayMode)
        }
    }
}
