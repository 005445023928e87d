/*
 * Shows items in the large card layout and matches DetailAdapter except for the inflated layout
 * and the binding type. ForecastViewHolder passes each of its binding's views and containers to
 * BaseViewHolder2 through the overridden getters and adds no binding logic of its own.
 */
package app.weather.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.layout.AdLargeBinding
import app.binding2.Binding
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import com.veldedex.weather.R

class ForecastAdapter(
    private val callback: BooleanConsumer<Binding<DownloadRequest>>
): BaseCardAdapter() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves it to RecyclerView to add the row to the
        // parent.
        val view = inflater.inflate(R.layout.ad_large, group, false)
        return ForecastViewHolder(view)
    }

    inner class ForecastViewHolder(
        viewGroup: View
    ): BaseViewHolder2<AdLargeBinding>(viewGroup) {

        override fun getRootContainer(): ViewGroup? = binding.rootContainer

        override fun getClickTarget(): View? = binding.clickTarget

        override fun getTitleView(): TextView? = binding.titleText

        override fun getImageView(): ImageView? = binding.imageView

        override fun getDescriptionView(): TextView? = binding.descriptionText

        override fun getContentContainer(): ViewGroup? = binding.contentContainer

        override fun getBadgeView(): View? = binding.badgeView

        /**
         * Every holder returns the adapter's single callback, so all rows share one consumer.
         */
        override fun getItemSource(): BooleanConsumer<Binding<DownloadRequest>>? = callback

    }
}
