package app.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import com.drakeet.multitype.MutableTypes as DefaultLoadStrategy
import com.drakeet.multitype.Types as ListStrategy

/**
 * [AdapterRegistry] whose items are backed by an [AsyncListDiffer], which
 * computes list differences on a background thread and dispatches the
 * resulting change notifications to this adapter.
 */
class DiffListAdapter(
        defaultValue: Int = 0,
        loadStrategy: ListStrategy = DefaultLoadStrategy(defaultValue),
        diffCallback: DiffUtil.ItemCallback<Any> = DiffCallback()
) : AdapterRegistry(emptyList(), defaultValue, loadStrategy) {

    private val listListener = AsyncListDiffer.ListListener<Any> { previousList, currentList ->
        onCurrentListChanged(previousList, currentList)
    }

    var differ: AsyncListDiffer<Any>?

    init {
        differ = AsyncListDiffer(
                AdapterListUpdateCallback(this),
                AsyncDifferConfig.Builder<Any>(diffCallback).build()
        )
        differ!!.addListListener(listListener)
        // Submit the initial items through the differ.
        this.submitList(this.items)
    }

    // ── DiffUtil list access ─────────────────────────────────────────

    fun getCurrentList(): List<Any> = differ!!.currentList

    fun getItem(position: Int): Any? = differ!!.currentList[position]

    override fun getItemCount(): Int = differ!!.currentList.size

    /**
     * The current (displayed) list, or an empty list before the differ exists.
     * Assigning a list submits it to the differ.
     */
    override var items: List<Any>
        get() = differ?.currentList ?: emptyList()
        set(value) {
            submitList(value)
        }

    val isEmpty: Boolean
        get() = getItemCount() == 0

    // ── Submission ───────────────────────────────────────────────────

    /**
     * Submits a new list to be diffed. The diff is computed asynchronously on a background thread.
     */
    fun submitList(list: List<Any>?) {
        differ!!.submitList(list)
    }

    /**
     * Submits a new list and runs [commitCallback] after the diff is applied.
     */
    fun submitList(list: List<Any>?, commitCallback: Runnable?) {
        differ!!.submitList(list, commitCallback)
    }

    // ── Lifecycle hooks ──────────────────────────────────────────────

    /**
     * Called after the differ commits a new list; does nothing here.
     */
    fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {
    }
}
