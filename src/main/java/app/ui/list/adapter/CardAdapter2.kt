/*
 * Renders news items as cards. Each CardViewHolder's bind sets the title and author text, has the
 * shared ImageLoader load the first image URL into the image view, and then, if the item has a
 * resource, hands that resource the holder's view bundle. The bundle is built lazily on the first
 * bind and reused by that holder after that.
 */
package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.NewsItem
import app.auth.model.ViewBundle
import app.binding.layout.AssetReader
import app.databinding4.imageloader.ImageLoader
import app.ui.base.binding.BindingRecyclerAdapter
import com.veldedex.weather.R

class CardAdapter2 : BindingRecyclerAdapter<NewsItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_news_card, group, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(viewGroup: View) :
        BindingViewHolder<NewsItem, AssetReader>(viewGroup) {

        // Root view plus the title, author and image views, handed to the item's consumer.
        private val viewBundle by lazy {
            ViewBundle(
                viewGroup.rootView,
                arrayListOf(
                    binding.titleText,
                    binding.authorText,
                    binding.imageView
                ),
                ArrayList(),
            )
        }

        override fun bind(item: NewsItem) {
            binding.titleText.text = item.title
            binding.authorText.text = item.author
            // A null or empty image list gives an empty string instead of null, so loadIntoView is
            // still called on every bind.
            val imgUrl = item.imgList?.getOrNull(0).orEmpty()
            ImageLoader.instance.loadIntoView(binding.imageView, imgUrl)
            // This runs last so the consumer gets views that are already filled.
            item.resource?.accept(viewBundle)
        }
    }


}
