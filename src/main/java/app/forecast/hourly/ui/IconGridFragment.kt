/*
 * Shows a one-column list of five weather items and refreshes their titles from a shared widget
 * view model. The adapter registry is built lazily with one binder for WeatherItem. onDialogReady
 * attaches it to the recycler view, and loadData fills it with five items whose type codes are 0
 * to 4. observeViewModel then passes each dayLiveData value to applyItemData, which rewrites the
 * titles in place from the first hourly entry and redraws the list. Items must be loaded before a
 * forecast arrives, because updates only touch items already in the adapter.
 */
package app.forecast.hourly.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ui.adapter.holder.BaseViewHolder2
import app.binding.callback.base.ItemBinderBase
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.binding.viewmodel.BaseCalendarFragment
import app.databinding.layouts.RecyclerListBinding
import app.strings.codec.base64.Base64Decryptor
import app.weather.icons.textOrDefault
import app.weather.model2.WeatherForecast
import app.weather.model2.WeatherInfo
import app.widget.viewmodel.WidgetViewModel
import com.qds.h.StringDecoder

class IconGridFragment : BaseCalendarFragment<RecyclerListBinding, WidgetViewModel>() {

    // Lazy delegate for the adapter
    private val adapterDelegate: AdapterRegistry by lazy {
        val reg = AdapterRegistry()
        // 注册多类型
        reg.register(
            WeatherItem::class.java,
            IconAdapter(com.veldedex.weather.R.layout.jap)
        )
        reg
    }

    private val adapter: AdapterRegistry get() = adapterDelegate

    override fun onDialogReady() {
        // 初始化列表
        binding.recyclerView.apply {
            // A span count of 1 puts one item on each row, so the grid behaves like a vertical
            // list.
            layoutManager = GridLayoutManager(this@IconGridFragment.context, 1)
            // Inside apply, a plain adapter means the RecyclerView's own property, so the
            // qualifier is needed to read the fragment's adapter.
            adapter = this@IconGridFragment.adapter
        }
    }

    /**
     * Each item's first argument is the type code that applyItemData matches to choose a forecast
     * field. The list order here, 2, 1, 4, 3, 0, sets the display order, not the codes.
     */
    override fun loadData() {
        // 初始列表数据
        val data = mutableListOf(
            WeatherItem(2, Base64Decryptor.decodeString(byteArrayOf(), 49),  com.veldedex.weather.R.drawable.mv4, Base64Decryptor.decodeString(byteArrayOf(), 98)),
            WeatherItem(1, Base64Decryptor.decodeString(byteArrayOf(), 215),  com.veldedex.weather.R.drawable.rl8, Base64Decryptor.decodeString(byteArrayOf(), 103)),
            WeatherItem(4, Base64Decryptor.decodeString(byteArrayOf(), 41),  com.veldedex.weather.R.drawable.e0h, StringDecoder.decodeString(byteArrayOf(), 221)),
            WeatherItem(3, Base64Decryptor.decodeString(byteArrayOf(), 248),  com.veldedex.weather.R.drawable.fgm, Base64Decryptor.decodeString(byteArrayOf(), 164)),
            WeatherItem(0, Base64Decryptor.decodeString(byteArrayOf(), 67),  com.veldedex.weather.R.drawable.qno, Base64Decryptor.decodeString(byteArrayOf(), 32)),

        )
        adapter.items = data
        // The items are replaced wholesale, so there are no changed positions to report and a full
        // refresh redraws every row.
        adapter.notifyDataSetChanged()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dayLiveData.observe(this) {
            applyItemData(this,it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return com.veldedex.weather.R.layout.hdr
    }

    override fun createViewModel(): WidgetViewModel {
        // The view model is scoped to the activity, so other fragments of that activity share the
        // same instance and its dayLiveData.
        return ViewModelProvider(requireActivity())[WidgetViewModel::class.java]
    }


    class IconAdapter(layoutResId: Int) : ItemBinderBase<WeatherItem>(layoutResId) {
        override fun createViewHolder(view: View): BaseViewHolder2<WeatherItem> {
            return ItemViewHolder(view)
        }
    }

    companion object {
        /**
         * Only the first hourly entry is read. If the forecast, its hourly list or that entry is
         * null, run is skipped, and the titles and the list stay unchanged.
         */
        private fun applyItemData(fragment: IconGridFragment, it: WeatherForecast?) {
            val hourlyData: List<WeatherInfo?>? = it?.getHourly()
            val item: WeatherInfo? = hourlyData?.get(0)
            item?.run {
                // Titles are set on the existing item objects, so no new list is assigned.
                // filterIsInstance skips any entry that is not a WeatherItem.
                for (item in fragment.adapter.items.filterIsInstance<WeatherItem>()) {
                    val title: String
                    // A type code outside 0 to 4 matches no branch and keeps its old title. For
                    // example, an item of type 3 takes the entry's uvIndex as its title.
                    when (item.type) {
                        0 -> {
                            title = dressingLevel.toString()
                            item.title = (title.textOrDefault( Base64Decryptor.decodeString(byteArrayOf(), 95)))
                        }

                        1 -> {
                            title = extraIndex.toString()
                            item.title = (title.textOrDefault( Base64Decryptor.decodeString(byteArrayOf(), 169)))
                        }

                        2 -> {
                            title = coldLevel.toString()
                            item.title = (title.textOrDefault(StringDecoder.decodeString(byteArrayOf(), 136)))
                        }

                        3 -> {
                            title = uvIndex.toString()
                            item.title = (title.textOrDefault(StringDecoder.decodeString(byteArrayOf(), 117)))
                        }

                        4 -> {
                            title = lifeLevel.toString()
                            item.title = (title.textOrDefault( Base64Decryptor.decodeString(byteArrayOf(), 167)))
                        }
                    }
                }

                // This runs only when a first entry was found, after every title is set, so the
                // rows redraw once per update.
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
