/*
 * Shows short text labels in a three-column grid backed by GridAdapter. init inflates the layout,
 * attaches the grid layout manager and adapter, and seeds the grid with one placeholder label.
 * setLabels later replaces the whole list.
 */
package com.tool.calendar.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.databinding3.ListLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldedex.weather.R
import app.ui.binding.list.adapter.BaseChartAdapter

class GridItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: ListLayoutBinding

    /**
     * Created on first use in init, so the RecyclerView and setLabels share this one instance.
     */
    val adapter by lazy { GridAdapter(R.layout.swl) }

    init {
        val mContext = LayoutInflater.from(getContext())
        mBinding =
            DataBindingUtil.inflate(
                mContext,
                R.layout.wos,
                this,
                true
            )
        mBinding.recyclerView.layoutManager = GridLayoutManager(getContext(), 3)
        mBinding.recyclerView.adapter = adapter

        val mutableList: MutableList<String> = mutableListOf()
        // The list was just created, so this check is always true and the grid starts with the
        // single "无" label.
        if (mutableList.isEmpty()) {
            mutableList.add("无")
        }
        adapter.setList(mutableList)


    }


    /**
     * Labels longer than two characters are dropped; if none remain, desc is shown alone, so the
     * grid never receives an empty list.
     */
    fun setLabels(mutableList: MutableList<String>, desc: String) {
        var list = mutableListOf<String>() // 存放不超过两个字符的标签
        mutableList.forEach { label ->
            if (label.length <= 2) list.add(label)
        }
        if (list.size > 6) {
            list = list.subList(0, 5)
        }
        if (list.isEmpty()) {
            list.add(desc)
        }
        adapter.setList(list)
    }


    class GridAdapter(layoutResId: Int) :
        BaseChartAdapter<Any?, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: Any?) {
            // Items are cast to String, so a list holding any other type would throw
            // ClassCastException here.
            val value = item as String
            holder.setText(R.id.i7u, value)
        }

    }
}
