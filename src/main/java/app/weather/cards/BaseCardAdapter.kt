/*
 * Binds page-loader items into recycler card rows through a shared view holder whose subclasses
 * expose optional views by overriding getters that return null by default. bind hides the row for
 * cancelled loaders, otherwise moves the loader's anchor view into the content container, fills
 * text and images, starts loading once the root is on screen, and finally hands the root to the
 * item source. A getter left null skips its step.
 */
package app.weather.cards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.binding2.AbstractPageLoader
import app.binding2.Binding
import app.databinding4.imageloader.ImageLoader
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import app.ui.base.binding.BindingRecyclerAdapter
import app.ui.base.binding.BindingRecyclerAdapter.BindingViewHolder

abstract class BaseCardAdapter : BindingRecyclerAdapter<AbstractPageLoader>() {


    abstract class BaseViewHolder2<DB : ViewDataBinding>(view: View) : BindingViewHolder<AbstractPageLoader, DB>(view) {

        /**
         * Built once per holder on first use, in a fixed order (content, title, subtitle,
         * description, icon, image, badge), skipping null views; the root and click target are
         * never included.
         */
        private val childViews: List<View> by lazy {
            ArrayList<View>().apply {
                getContentContainer()?.let { add(it) }
                getTitleView()?.let { add(it) }
                getSubtitleView()?.let { add(it) }
                getDescriptionView()?.let { add(it) }
                getIconView()?.let { add(it) }
                getImageView()?.let { add(it) }
                getBadgeView()?.let { add(it) }
            }
        }

        open fun getRootContainer(): ViewGroup? = null
        open fun getTitleView(): TextView? = null
        open fun getContentContainer(): ViewGroup? = null
        open fun getSubtitleView(): TextView? = null
        open fun getDescriptionView(): TextView? = null
        open fun getIconView(): ImageView? = null
        open fun getImageView(): ImageView? = null
        open fun getClickTarget(): View? = null
        open fun getBadgeView(): View? = null
        open fun getItemSource(): BooleanConsumer<Binding<DownloadRequest>>? = null

        override fun bind(pageLoader: AbstractPageLoader) {
            val item = pageLoader.loader
            val rootContainer = getRootContainer()
            val itemSource = getItemSource()
            // A cancelled loader only hides the row and returns, so no text, click listener, load
            // or attachView happens for it.
            if (pageLoader.isCancelled()) {
                rootContainer?.isVisible = false
                return
            }
            rootContainer?.isVisible = true
            getContentContainer()?.apply {
                removeAllViews()
                (item.anchorView.parent as? ViewGroup)?.apply {
                    removeAllViews()
                }
                addView(item.anchorView)
            }
            getTitleView()?.text = item.title
            getSubtitleView()?.text = item.subtitle
            getDescriptionView()?.text = item.url
            getIconView()?.let { ImageLoader.instance.loadIntoView(it, item.label) }
            getImageView()?.let {
                val thumbnail = item.thumbnail
                // With no usable bitmap, the image view's visibility and picture stay as a
                // previous bind left them.
                if (thumbnail != null && !thumbnail.isRecycled) {
                    it.isVisible = true
                    it.setImageBitmap(thumbnail)
                }
            }
            getClickTarget()?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The item's listener is read at click time; if it is null the click does
                    // nothing.
                    item.clickListener?.onClick(view)
                }
            })
            rootContainer?.also {
                // Loading waits for attachment; otherwise a one-shot listener removes itself on
                // the first attach, then loads and reports the child views.
                if (ViewCompat.isAttachedToWindow(it)) {
                    pageLoader.load()
                    item.viewsByGroup?.accept(it, childViews)
                } else {
                    val listener = object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            it.removeOnAttachStateChangeListener(this)
                            pageLoader.load()
                            item.viewsByGroup?.accept(it, childViews)
                        }

                        override fun onViewDetachedFromWindow(v: View) = Unit
                    }
                    it.addOnAttachStateChangeListener(listener)
                }
            }
            if (rootContainer != null && itemSource != null) {
                pageLoader.attachView(rootContainer, itemSource)
            }
        }
    }
}
