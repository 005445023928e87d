/*
 * Supplies a card row whose holder maps the base bind steps onto fields of an inflated layout
 * binding, sharing the single item source passed to the adapter.
 */
package app.weather.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.layout.FontScaleItemBinding
import app.binding2.Binding
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import com.veldedex.weather.R

class CardAdapter(private val itemSource: BooleanConsumer<Binding<DownloadRequest>>) :
    BaseCardAdapter() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        CardViewHolder(inflater.inflate(R.layout.hk_, parent, false))

    /**
     * Being inner, every holder reads the adapter's itemSource. No subtitle, description or icon
     * view is given, so those bind steps are skipped; the title text lands in subtitleText and
     * clicks on closeButton go to the item's listener.
     */
    inner class CardViewHolder(view: View) : BaseViewHolder2<FontScaleItemBinding>(view) {
        override fun getRootContainer(): ViewGroup? = binding.rootLayout
        override fun getClickTarget(): View? = binding.closeButton
        override fun getTitleView(): TextView? = binding.subtitleText
        override fun getImageView(): ImageView? = binding.iconView
        override fun getContentContainer(): ViewGroup? = binding.frameLayout
        override fun getBadgeView(): View? = binding.markView
        override fun getItemSource(): BooleanConsumer<Binding<DownloadRequest>>? = itemSource
    }
}
