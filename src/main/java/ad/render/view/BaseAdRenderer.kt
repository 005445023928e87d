/*
 * Base class for ad renderers. A subclass supplies the root view and any element views it has.
 * createView fills each present element from a CardItem, stores the element's id in the item's
 * extras and collects the element. registerView then hands that collection to the item, so it must
 * run after createView on the same renderer.
 */
package ad.render.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import app.binding2.CardItem
import app.databinding4.imageloader.ImageLoader
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.lang.ref.SoftReference

abstract class BaseAdRenderer : AdViewHolder {
    /**
     * Because this is a soft reference, getView may return null after setView if memory pressure
     * clears it.
     */
    private var viewRef: SoftReference<View>? = null

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun getView(): View? {
        return viewRef?.get()
    }

    /**
     * Refilled by every createView and read by registerView. It holds only the elements the
     * subclass returned as non-null, in a fixed order.
     */
    private val registerViews: MutableList<View> = java.util.ArrayList()

    abstract fun getRoot(
        context: Context,
        group: ViewGroup,
        item: CardItem
    ): View

    override fun createView(
        context: Context,
        group: ViewGroup,
        item: CardItem
    ): View {
        // Cleared first so that views from an earlier item are not registered again.
        registerViews.clear()
        // The element properties are read only after the root has been built.
        val root = getRoot(context, group, item)
        // Records the layout id, which stays 0 unless a subclass overrides layoutId.
        item.putExtra(Base64Decryptor.decode(byteArrayOf(), 17), layoutId)

        mediaContainer?.also {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 169), it.id)
            it.removeAllViews()

            (item.anchorView.parent as? ViewGroup)?.also { group ->
                group.removeAllViews()
            }

            // addView throws if the anchor still has a parent, so that parent is emptied first.
            // This also removes any sibling views that share the same parent.
            it.addView(item.anchorView)
        }

        titleView?.also {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 200), it.id)
            it.text = item.title
        }

        descView?.also {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 190), it.id)
            it.text = item.subtitle
        }

        actionButtonView?.also {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 231), it.id)
            it.text = item.url
        }

        iconView?.also {
            registerViews.add(it)
            item.putExtra(Base64Decryptor.decode(byteArrayOf(), 99), it.id)
            ImageLoader.engine.loadIntoView(
                it, item.label
            )
        }

        // The logo is shown only for a thumbnail that is present and not recycled. Otherwise its
        // visibility is left as the layout set it.
        logoView?.also {
            registerViews.add(it)
            item.putExtra(Base64Decryptor.decode(byteArrayOf(), 87), it.id)
            item.thumbnail?.also drawable@{ thumbnail ->
                if (thumbnail.isRecycled) {
                    return@drawable
                }
                it.visibility = View.VISIBLE
                it.setImageBitmap(thumbnail)
            }
        }

        markView?.also {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 89), it.id)
            // The mark is visible only when the note equals the decoded value, and any other note
            // hides it.
            it.visibility = if (item.note == Base64Decryptor.decode(byteArrayOf(), 214)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The close element forwards clicks to the item's listener, but it is not added to the
        // registered views.
        closeView?.setOnClickListener {
            item.clickListener?.onClick(it)
        }


        return root
    }

    @get:LayoutRes
    open val layoutId: Int
        get() = 0

    /**
     * 媒体容器元素
     */
    open val mediaContainer: ViewGroup?
        get() = null

    /**
     * 标题元素
     */
    open val titleView: TextView?
        get() = null

    /**
     * 描述元素
     */
    open val descView: TextView?
        get() = null

    /**
     * 行为元素
     */
    open val actionButtonView: TextView?
        get() = null

    /**
     * icon元素
     */
    open val iconView: ImageView?
        get() = null

    /**
     * logo元素
     */
    open val logoView: ImageView?
        get() = null

    /**
     * @see CardItem.getNote
     */
    open val markView: View?
        get() = null

    /**
     * 关闭元素
     */
    open val closeView: View?
        get() = null

    override fun registerView(
        context: Context,
        group: ViewGroup,
        item: CardItem
    ) {
        // Does nothing when the item has no viewsByGroup consumer. The list passed is the field
        // itself, not a copy.
        item.viewsByGroup?.accept(group, registerViews)
    }

    override fun showConsumer(group: ViewGroup, consumer: BooleanConsumer<Boolean>) {
        // The group counts as ready now only if it has had a layout pass and none is pending.
        // Otherwise the code waits for the next layout.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            consumer.accept(true)
        } else {
            group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first so the consumer fires only once, always with
                    // true.
                    v.removeOnLayoutChangeListener(this)
                    consumer.accept(true)
                }

            })
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 232)
    }
}
