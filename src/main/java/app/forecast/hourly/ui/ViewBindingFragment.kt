/*
 * Gives BindingFragment a ForecastBinding inflated from the supplied inflater.
 */
package app.forecast.hourly.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.layouts.ForecastBinding
import app.ui.base2.BindingFragment

/**
 * Concrete implementation of [BindingFragment] for [ForecastBinding].
 */
class ViewBindingFragment : BindingFragment<ForecastBinding>() {

    /**
     * With false, the root is not attached to container here; container only supplies layout
     * params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ForecastBinding {
        return ForecastBinding.inflate(inflater, container, false)
    }

}
