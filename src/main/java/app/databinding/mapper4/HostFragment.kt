/*
 * Sets up a panel that, when lazily loaded, binds its view model to the layout and places a child
 * fragment from ReaderHost in the layout's container. It then registers an AnalyticsTracker with
 * ReaderConfig and starts the view model's time receiver. Which page index is shown depends on a
 * manifest meta-data value read at attach time.
 */
package app.databinding.mapper4

import app.databinding.mapper.extra.FragmentNavigator
import app.cache.MetaDataUtils
import weather.ui.forecast.ForecastPanelBinding
import app.stats.AnalyticsTracker
import app.widget.time.TimeWidgetViewModel
import app.navigation2.ReaderHost
import app.navigation2.ReaderConfig
import app.ui.binding.BaseBindingFragment
import app.strings.codec.base64.Base64Decryptor

class HostFragment : BaseBindingFragment<ForecastPanelBinding, TimeWidgetViewModel>() {

    private fun attachFragment() {
        // The empty-string default means a missing meta-data entry is treated the same as an empty
        // one.
        val metaValue = MetaDataUtils.instance.readMetaData(
            requireContext(),
            Base64Decryptor.decrypt(byteArrayOf(), 166), ""
        )
        // Page index 1 is used when no meta-data value is configured, 0 otherwise
        FragmentNavigator.showFragment(
            childFragmentManager,
            ReaderHost.instance().createFragmentAt(
                if (metaValue.isNullOrEmpty()) 1 else 0,
                Base64Decryptor.decrypt(byteArrayOf(), 104)
            )!!,
            binding.container.id
        )
        // The tracker is registered under the same decoded key that AnalyticsTracker.attachPage
        // compares against.
        ReaderConfig.instance().addEntry(
            Base64Decryptor.decrypt(byteArrayOf(), 67),
            AnalyticsTracker()
        )
    }

    /**
     * The binding variable is set before attachFragment, which needs binding.container for the
     * target id.
     */
    override fun lazyLoad() {
        binding.forecast = viewModel
        attachFragment()
        viewModel.registerTimeReceiver(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
