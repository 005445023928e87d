package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.NewsItem
import app.auth.model.ViewBundle
import app.databinding4.imageloader.ImageLoader
import app.ui.base.binding.BindingRecyclerAdapter
import app.main.ui.home.databinding.HourlyItemBinding
import com.veldedex.weather.R

/**
 * Adapter for rows showing an entry's title, description text and first image
 */
class HourlyAdapter : BindingRecyclerAdapter<NewsItem>() {
    /**
     * Creates new ViewHolder for the row layout
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return HourlyViewHolder(inflater.inflate(R.layout.rb4, parent, false))
    }

    /**
     * Binds an entry to the row views
     *
     * Displays title, description and the entry's first image,
     * then hands the row views to the entry's callback if provided
     */
    inner class HourlyViewHolder(
        view: View
    ) : BindingViewHolder<NewsItem, HourlyItemBinding>(view) {
        // Root view and row views passed to the entry's callback, built once per holder
        private val viewBundle by lazy {
            ViewBundle(
                view.rootView,
                arrayListOf(
                    binding.tvTitle,
                    binding.ivImage,
                    binding.tvAuthor
                ),
                arrayListOf()
            )
        }

        override fun bind(
            item: NewsItem
        ) {
            // Display title and description
            binding.tvTitle.text = item.title
            binding.tvAuthor.text = item.author

            // Select first image, empty when there is none
            val imgList = item.imgList
            val imageUrl = if (imgList != null && imgList.isNotEmpty()) {
                imgList[0]
            } else {
                ""
            }

            // Load image
            ImageLoader.instance.loadIntoViewSized(
                binding.ivImage,
                imageUrl
            )

            // Hand row views to the callback if provided
            item.resource?.accept(viewBundle)
        }
    }
}
