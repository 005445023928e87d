package app.forecast.hourly.ui

import android.view.View
import app.common.ui.adapter.holder.BindingViewHolder
import app.databinding.layouts.AbstractWeatherBinding

/**
 * A ViewHolder that shows a [WeatherItem] through [AbstractWeatherBinding].
 *
 * @param view The root view of the item
 */
class ItemViewHolder(view: View) : BindingViewHolder<WeatherItem, AbstractWeatherBinding>(view) {

    /**
     * Binds the item's title, subtitle and icon to the views.
     *
     * @param data The item to show
     */
    override fun onBind(data: WeatherItem) {
        binding.apply {
            titleText.setText(data.title)
            subtitleText.setText(data.subtitle)
            iconView.setImageResource(data.count)
        }
    }
}
