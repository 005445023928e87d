/*
 * Base RecyclerView adapter that keeps a nullable, mutable list of items and tells RecyclerView
 * about each change. Every add or remove method edits the list first and then calls the notify
 * method for just the affected range, so rows animate correctly. Bulk replacement and clearing
 * request a full refresh. Reads go through bounds-checked getters, so an out-of-range position
 * yields null or zero. Subclasses still create and bind the view holders.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T>(
        val context: Context,
        items: List<T>?
) : RecyclerView.Adapter<VH>() {
    /**
     * The constructor list is copied, so later edits here leave the caller's list unchanged;
     * passing null keeps the list null.
     */
    private var items: MutableList<T>? = items?.toMutableList()
    var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    /** [inflater] under the name some adapters use. */
    val layoutInflater: LayoutInflater get() = inflater

    fun getItems(): MutableList<T>? = items

    open fun setItems(items: MutableList<T>?
    ) {
        // != compares contents, so a different list holding equal elements keeps the current one;
        // a new list is stored by reference, not copied.
        if (this.items != items) {
            if (this.items != null) {
                this.items!!.clear()
            }
            this.items = null
            this.items = items
        }
        // A full refresh runs even when the list was not swapped.
        notifyDataSetChanged()
    }

    open fun addItems(items: MutableList<T>
    ) {
        if (this.items != null) {
            // The old size is where the new block starts; with 3 items and 2 added, rows 3 to 4
            // are reported.
            val startPos = this.items!!.size
            this.items!!.addAll(items)
            notifyItemRangeInserted(startPos, items.size)
        } else {
            // With no list yet, a copy is stored and the whole of it is reported from row 0.
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    fun addItemsAt(position: Int, items: MutableList<T>
    ) {
        if (this.items != null) {
            this.items!!.size
            this.items!!.addAll(position, items)
            notifyItemRangeInserted(position, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    open fun addItem(item: T) {
        if (items != null) {
            items!!.add(item)
            // The appended item sits at the last index, size - 1.
            notifyItemInserted(items!!.size - 1)
        }
    }

    open fun insertItem(position: Int, item: T) {
        if (items != null) {
            items!!.add(position, item)
        }
        notifyItemInserted(position)
    }

    open fun insertItems(position: Int, items: MutableList<T>
    ) {
        if (this.items != null) {
            var newPosition = position
            // A position past the end becomes an append; with 4 items and position 10, the items
            // go in at row 4.
            if (newPosition >= this.items!!.size) {
                newPosition = this.items!!.size
                this.items!!.addAll(items)
            } else {
                this.items!!.addAll(newPosition, items)
            }
            notifyItemRangeInserted(newPosition, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    open fun removeItem(item: T): T {
        if (items != null) {
            // indexOf uses equals and removes only the first match; the argument is returned
            // whether or not it was found.
            val position: Int = items!!.indexOf(item)
            if (position >= 0) {
                items!!.removeAt(position)
                notifyItemRemoved(position)
            }
        }
        return item
    }

    open fun removeItemAt(position: Int): T? {
        // An out-of-range position returns null instead of throwing.
        if (items != null && position >= 0 && position < items!!.size) {
            val `object` = items!![position]
            items!!.removeAt(position)
            notifyItemRemoved(position)
            return `object`
        }
        return null
    }

    open fun clearItems() {
        if (items != null) {
            items!!.clear()
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? {
        return if (items != null && position >= 0 && position < items!!.size) items!![position] else null
    }

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    /**
     * Counts through itemCount, so a null list also reads as empty.
     */
    val isEmpty: Boolean
        get() = itemCount == 0
}
