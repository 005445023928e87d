/*
 * Shows a vertical list of strings, one row per string, through a lazily created TipsAdapter that
 * writes each string into the text view of its row layout. New data reaches the adapter only
 * through setList.
 */
package com.tool.calendar.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.list.adapter.BaseChartAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldedex.weather.R

class KnowledgeTipsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    /**
     * The lazy adapter is first created in init when it is attached, so it always exists before
     * any setList call.
     */
    private val tipsAdapter by lazy { TipsAdapter(R.layout.pby) }

    init {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = tipsAdapter
    }

     fun setList(mutableList: MutableList<String>) {
        tipsAdapter.setList(mutableList)
    }

    class TipsAdapter(layoutId: Int):BaseChartAdapter<String, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.o7_, item)
        }
    }
}
