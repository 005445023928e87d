package app.debug.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.main.core.feature.databinding.BaseForecastBinding

/** A debug info dialog that lists named values, one row each. */
abstract class ValuesDialog : BaseListFragment() {
    private lateinit var binding: BaseForecastBinding

    abstract fun values(): List<Pair<String, Any?>>

    override suspend fun loadItems(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        values().forEach { (name, value) -> appendItem(list, ValueItem(name, value)) }
        return list
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = BaseForecastBinding.inflate(inflater, container, false)
        return binding
    }

    class ValueItem(text: CharSequence, private val value: Any?) : AsyncListItem(text) {
        override suspend fun computeSummary(): CharSequence = value.toString()
    }
}
