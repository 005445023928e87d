/*
 * Shows NewsItem entries in RecyclerView rows, each wrapped in a ForecastViewHolder. The holder's
 * close button sets a flag on its item and asks the adapter to rebind that row, and bind then
 * hides every child view. Items that are not closed get their title, first image, brand name,
 * action label and logo, and the item's resource is then handed a bundle of the row's views. The
 * closed flag lives on the item rather than the holder, so a row stays collapsed after it is
 * recycled and bound again.
 */
package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veldedex.weather.R
import com.qds.h.StringDecoder

import app.strings.codec.base64.Base64Decryptor
import app.binding.layout.ForecastBinding
import app.auth.model.NewsItem
import app.auth.model.ViewBundle
import app.ui.base.binding.BindingRecyclerAdapter
import app.databinding4.imageloader.ImageLoader

class ForecastAdapter2 : BindingRecyclerAdapter<NewsItem>() {

    inner class ForecastViewHolder(view: View) : BindingViewHolder<NewsItem, ForecastBinding>(view) {
        init {
            binding.closeButton.setOnClickListener {
                // layoutPosition is read when the click happens, so it points at the item the row
                // shows at that moment; the cast expects the adapter's list to hold NewsItem
                // values.
                val itemData = this@ForecastAdapter2.adapter.items[layoutPosition] as NewsItem
                itemData.isClose = true
                this@ForecastAdapter2.adapter.notifyItemChanged(layoutPosition)
            }
        }

        /**
         * Every view is made visible again before filling, because a recycled holder may last have
         * shown a closed item; the title is hidden again when it is null or empty.
         */
        override fun bind(item: NewsItem) {
            if (item.isClose) {
                binding.titleView.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
                binding.brandNameView.visibility = View.GONE
                binding.descriptionView.visibility = View.GONE
                binding.logoView.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
            } else {
                binding.titleView.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
                binding.brandNameView.visibility = View.VISIBLE
                binding.descriptionView.visibility = View.VISIBLE
                binding.logoView.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.closeButton.visibility = View.VISIBLE
                val title = item.title
                if (title.isNullOrEmpty()) {
                    binding.titleView.visibility = View.GONE
                } else {
                    binding.titleView.visibility = View.VISIBLE
                    binding.titleView.text = title
                }
                // Only the first image URL is used; a null or empty list sends an empty URL to the
                // loader.
                val images = (item.imgList?.takeIf { it.isNotEmpty() })?.get(0) ?: ""
                ImageLoader.instance.loadIntoView(binding.imageView, images)
                val brandName = item.brandName ?: StringDecoder.decode(byteArrayOf(), 219)
                binding.brandNameView.text = brandName
                // The action label depends on isNeedDownload.
                val downloadText = if (item.isNeedDownload) StringDecoder.decode(byteArrayOf(), 251)
                else Base64Decryptor.decrypt(byteArrayOf(), 1)
                binding.actionButton.text = downloadText
                ImageLoader.instance.loadIntoView(
                    binding.logoView,
                    item.logoUrl ?: ""
                )
                // With a null resource nothing gets the views.
                item.resource?.accept(views)
            }
        }

        /**
         * The bundle is built on first use and reused on every later bind of this holder; the
         * description view is kept apart from the other five views.
         */
        private val views: ViewBundle by lazy {

            val buttonViews = arrayListOf(
                binding.titleView,
                binding.imageView,
                binding.brandNameView,
                binding.logoView,
                binding.actionButton
            )

            val textViews = arrayListOf(
                binding.descriptionView
            )

            ViewBundle(
                view.rootView,
                buttonViews,
                textViews
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated without attaching it to the parent, leaving that to RecyclerView.
        val roa = inflater.inflate(R.layout.roa, parent, false)
        return ForecastViewHolder(roa)
    }
}
