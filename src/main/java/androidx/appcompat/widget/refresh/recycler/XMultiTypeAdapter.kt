package androidx.appcompat.widget.refresh.recycler

import com.drakeet.multitype.MultiTypeAdapter

/** A [MultiTypeAdapter] over its own list: the page replaces it on refresh and appends each further page. */
class XMultiTypeAdapter : MultiTypeAdapter() {

    val realList: MutableList<Any> = ArrayList()

    init {
        items = realList
    }

    fun setList(list: List<Any?>) {
        realList.clear()
        list.filterNotNullTo(realList)
        notifyDataSetChanged()
    }

    fun addList(list: List<Any?>) {
        val start = realList.size
        list.filterNotNullTo(realList)
        notifyItemRangeInserted(start, realList.size - start)
    }
}
