/*
 * Supplies a simpler card row that exposes only a root, a content container and the adapter's item
 * source.
 */
package app.weather.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.layout.SourceCardBinding
import app.binding2.Binding
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import com.veldedex.weather.R

class SourceCardAdapter(private val itemSource: BooleanConsumer<Binding<DownloadRequest>>) :
    BaseCardAdapter() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        SourceCardViewHolder(inflater.inflate(R.layout.oky, parent, false))

    /**
     * With only these views, bind just toggles visibility, swaps the anchor view into
     * contentContainer, loads once attached and calls attachView; no text, image or click handling
     * runs.
     */
    inner class SourceCardViewHolder(view: View) : BaseViewHolder2<SourceCardBinding>(view) {
        override fun getRootContainer(): ViewGroup? = binding.rootContainer
        override fun getContentContainer(): ViewGroup? = binding.contentContainer
        override fun getItemSource(): BooleanConsumer<Binding<DownloadRequest>>? = itemSource
    }
}
