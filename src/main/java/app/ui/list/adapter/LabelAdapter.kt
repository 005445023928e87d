/*
 * Binds news items into text-only label rows. The adapter inflates the label layout into a
 * LabelHolder, whose bind sets title, description and author text and hands the item's resource a
 * lazily built bundle of those three views.
 */
package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.NewsItem
import app.auth.model.ViewBundle
import app.binding.layout.LabelBinding
import app.ui.base.binding.BindingRecyclerAdapter
import com.veldedex.weather.R

class LabelAdapter : BindingRecyclerAdapter<NewsItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot stays false since RecyclerView adds the row to the list itself.
        val view = inflater.inflate(R.layout.bom, parent, false)
        return LabelHolder(view)
    }

    inner class LabelHolder(itemView: View) : BindingViewHolder<NewsItem, LabelBinding>(itemView) {

        private val viewSet by lazy {
            ViewBundle(itemView.rootView, arrayListOf(binding.titleView, binding.descView, binding.authorView), arrayListOf())
        }

        override fun bind(item: NewsItem) {
            binding.titleView.text = item.title
            binding.descView.text = item.desc
            binding.authorView.text = item.author
            // Items with a null resource skip this step.
            item.resource?.accept(viewSet)
        }
    }
}
