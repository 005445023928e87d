/*
 * Shows a dialog with a vertical list of rows whose summaries fill in after the list appears.
 * Subclasses supply the RecyclerView and build rows in loadItems, using appendItem so each row
 * knows its index and reports changes. Once loadItems returns, the adapter and list are set up,
 * and then each row's prepare runs in its own coroutine. When a row calls notifyChanged, the
 * shared listener refreshes the row at that row's stored position.
 */
package app.debug.info

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.BindingViewHolder
import app.data.binding.ItemBinding
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import app.ui.base2.ScreenDimens
import app.ui.fragment.result.BaseDialogFragment
import app.view.drawable.InsetRectDrawable
import app.event.toast.DensityUtil
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 信息列表对话框Fragment基类
 */
abstract class BaseListFragment : BaseDialogFragment() {

    private val viewCache = linkedMapOf<Int, View>()

    lateinit var adapter: BaseListAdapter<ItemViewHolder, ListItem>

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun loadItems(): ArrayList<ListItem>

    /**
     * The height is 85% of the screen height, so a 2000 px screen gives 1700.
     */
    override fun getDialogHeight(): Int {
        return (ScreenDimens.getScreenHeight() * 0.85f).toInt()
    }

    override fun getDialogWidth(): Int {
        // The width leaves 48 dp in total, or 48 raw pixels when there is no context. At density 2
        // on a 1080 px screen this gives 1080 - 96 = 984.
        val marginX = context?.let { DensityUtil.dp2px(it, 48) } ?: 48
        return ScreenDimens.getScreenWidth() - marginX
    }

    /**
     * Only found views are cached, so a missed id is looked up again on the next call.
     */
    fun findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            view?.findViewById<View>(id)?.let {
                v = it
                viewCache[id] = it
            }
        }
        return v
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is assigned only after loadItems returns, and the row coroutines start only
        // after that, so updates from prepare find an adapter to notify.
        fragmentScope().launch {
            val items = loadItems()
            adapter = ItemAdapter(requireContext(), items)

            val list = getRecyclerView()
            list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            list.adapter = adapter
            val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            decoration.setDrawable(InsetRectDrawable(1).apply {
                setColor(0xFFE9E9E9.toInt())
            })
            list.addItemDecoration(decoration)

            items.forEach {
                fragmentScope().launch {
                    it.prepare()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view tree, so they are dropped to avoid returning
        // stale views for a new one.
        clearViewCache()
    }

    private val itemChangedListener = Consumer<ListItem> {
        it ?: return@Consumer
        // The refresh relies on the row's position matching its index in the adapter's list, which
        // appendItem sets.
        adapter.notifyItemChanged(it.position)
    }

    fun MutableList<ListItem>.appendItem(i: ListItem) {
        // The position is taken before add, so it equals the new row's index: 0 for the first row,
        // 1 for the next.
        i.position = size
        i.changeListener = itemChangedListener
        add(i)
    }

    /**
     * The extension above compiles to the same JVM signature, appendItem(list, item), so this one
     * needs another JVM name.
     */
    @JvmName("appendItemTo")
    fun appendItem(list: MutableList<ListItem>, i: ListItem) = list.appendItem(i)

    fun addItem(list: MutableList<ListItem>, i: ListItem) = list.appendItem(i)

    fun ListItem.addItem(list: MutableList<ListItem>) {
        list.appendItem(this)
    }

    /**
     * 列表条目基类
     */
    abstract class ListItem(var text: CharSequence) {
        var summary: CharSequence = ""
        var position = -1
        var label: String = ""
            get() {
                if (field.isNullOrEmpty()) {
                    field = "${position + 1}" + Base64Decryptor.decodeString(byteArrayOf(), 136) + "$text:"
                }
                return field
            }
        var changeListener: Consumer<ListItem>? = null

        fun appContext(): Context = AppProvider.application

        fun notifyChanged() {
            changeListener?.accept(this)
        }

        abstract suspend fun prepare()

        open fun onItemClick(context: Context?, index: Int) {}
    }

    abstract class AsyncListItem(text: CharSequence) : ListItem(text) {

        override suspend fun prepare() {
            // computeSummary runs on the IO dispatcher, while the assignment and notifyChanged run
            // back on the caller's context. A null result becomes an empty summary.
            summary = withContext(Dispatchers.IO) {
                computeSummary()
            } ?: ""
            notifyChanged()
        }

        abstract suspend fun computeSummary(): CharSequence?
    }

    /**
     * 列表适配器
     */
    class ItemAdapter(context: Context, list: List<ListItem>) : BaseListAdapter<ItemViewHolder, ListItem>(context, list) {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
            return ItemViewHolder(ItemBinding.inflate(inflater, viewGroup, false))
        }

        override fun onBindViewHolder(itemViewHolder: ItemViewHolder, i: Int) {
            itemViewHolder.bind(getItem(i) ?: return, i)
        }
    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<ListItem, ItemBinding>(binding), View.OnClickListener {
        override fun bind(item: ListItem, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // adapterPosition is NO_POSITION while the row is removed or waiting for a layout
            // pass, so such clicks are ignored.
            val p = adapterPosition
            if (p != RecyclerView.NO_POSITION) {
                binding.item?.onItemClick(view?.context, p)
            }
        }
    }
}
