/*
 * Shows a weather screen whose info container reacts to ad events. onDialogReady shows one ad and
 * loads a native ad into the resize layout, and each state the load callback reports goes to
 * onAdStateChanged, which may show or hide the container. loadData separately sets the container's
 * text size from a stored number, and the view model comes from the hosting activity.
 */
package app.weather.list.detail

import ads.manager.core.AdManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.feed.card.view.template.renderer.NativeTemplateRenderer as NativeAdTemplateView
import app.binding.viewmodel.BaseCalendarFragment
import app.binding2.Binding
import app.weather.config.ConfigValues.lookup as getStoredNumber
import app.ui.binding3.FragmentWeatherBinding
import app.ui.util.ViewUtils
import app.widget.viewmodel.WidgetViewModel

class WeatherFragment : BaseCalendarFragment<FragmentWeatherBinding, WidgetViewModel>() {
    // Shows the info container for one ad state and hides it for another; other states leave it unchanged.
    private fun onAdStateChanged(fragment: WeatherFragment, event: Binding<*>) { app.log2.Log2.Logger2.debug(app.common.util.StoredValue, com.qds.h.StringDecoder.decodeString(byteArrayOf(), 122), app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 91) + event); when (event.kind) { Binding.ViewType.Calendar -> fragment.binding.infoContainer.setVisibility(View.VISIBLE); Binding.ViewType.Alarm -> fragment.binding.infoContainer.setVisibility(View.GONE); else -> {} } }
    /**
     * The callback passes this fragment in, so visibility changes act on the fragment that started
     * the load.
     */
    override fun onDialogReady() { AdManager.getInstance().showAd(app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 40)); AdManager.getInstance().loadWithDefaults(app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 45), app.blur.qr.ViewHelperFactory.forViewGroup(binding.resizeLayout), this, NativeAdTemplateView()) { adReg: Binding<*> -> onAdStateChanged(this, adReg) } }
    /**
     * If nothing is stored under 202, the container keeps its current text size.
     */
    override fun loadData() { getStoredNumber(202)?.let { val size = it.toInt(); val container = binding.infoContainer; ViewUtils.TextColorHelper.setTextSize(container, size) } }
    override fun getLayoutResId(): Int = com.veldedex.weather.R.layout.nx9
    override fun onDestroyView() { super.onDestroyView() }
    /**
     * Scoped to the activity, so fragments of the same activity share one WidgetViewModel
     * instance.
     */
    override fun createViewModel(): WidgetViewModel = ViewModelProvider(requireActivity()).get(WidgetViewModel::class.java)
}
