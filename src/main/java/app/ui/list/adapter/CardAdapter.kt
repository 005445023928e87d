/*
 * Binds news items into card rows. The adapter inflates the card layout into a CardHolder. Its
 * bind sets title and author text, shows or hides the image row, and passes a per-holder view
 * bundle to the item's resource.
 */
package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.NewsItem
import app.auth.model.ViewBundle
import app.binding.layout.CardBinding
import app.databinding4.imageloader.ImageLoader
import app.ui.base.binding.BindingRecyclerAdapter
import com.veldedex.weather.R

class CardAdapter : BindingRecyclerAdapter<NewsItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself, while passing parent
        // still lets the layout params resolve.
        val view = inflater.inflate(R.layout.zfp, parent, false)
        return CardHolder(view)
    }

    inner class CardHolder(itemView: View) : BindingViewHolder<NewsItem, CardBinding>(itemView) {

        /**
         * Built on first access and then kept, so recycled holders reuse one bundle instead of
         * rebuilding it for every item.
         */
        private val viewSet by lazy {
            ViewBundle(itemView.rootView, arrayListOf(binding.titleView, binding.authorView, binding.imgContainer), arrayListOf())
        }

        override fun bind(item: NewsItem) {
            binding.titleView.text = item.title
            binding.authorView.text = item.author
            val imgList = item.imgList
            // Null and empty image lists both hide the container, and GONE removes its space from
            // the card.
            if (imgList.isNullOrEmpty()) {
                binding.imgContainer.visibility = View.GONE
            } else {
                // Visibility is set again here because a recycled holder may still be GONE from an
                // earlier item.
                binding.imgContainer.visibility = View.VISIBLE
                ImageLoader.instance.loadIntoViewSized(binding.img1, imgList[0])
                ImageLoader.instance.loadIntoViewSized(binding.img2, imgList[1])
                ImageLoader.instance.loadIntoViewSized(binding.img3, imgList[2])
            }
            // Runs after text and images are set, and items with a null resource skip it.
            item.resource?.accept(viewSet)
        }
    }
}
