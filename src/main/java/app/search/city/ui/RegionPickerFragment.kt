/*
 * Shows administrative regions in a three-column grid and lets the user drill down from one level
 * to the next. On load, a value read from PreferenceStore, if it is an AdminRegion, starts a
 * search by its id and fills the location label. Each emission of viewModel.results replaces the
 * adapter's list. A tap passes through CityItemClickListener to onItemClicked, which branches on
 * the item's grade.
 */
package app.search.city.ui

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.address.model.AdminRegion
import app.binding.callback.BaseViewHolder
import app.common.ui.adapter.holder.BaseViewHolder2
import app.binding.callback.ItemChildClickListener
import app.binding.callback.base.ItemBinderBase
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.binding.viewmodel.BaseCalendarFragment
import app.log2.Log2
import app.search.viewmodel.CitySelectionEvents
import app.search.viewmodel.SearchViewModel
import app.statusbar.StatusBarUtils
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.ui.binding3.CityListBinding
import app.ui.binding3.ItemCityBinding
import app.weather.model.LocationInfo
import com.veldedex.weather.R

/**城市列表Fragment*/
class RegionPickerFragment : BaseCalendarFragment<CityListBinding, SearchViewModel>() {
    /**
     * Set only when the stored value is an AdminRegion; otherwise it is null and no initial search
     * or label setup runs.
     */
    var selectedItem: AdminRegion? = null
    /**
     * Created lazily, on first use in onDialogReady. It binds AdminRegion rows through
     * CityItemDelegate, whose click listener holds a reference to this fragment.
     */
    val adapter: AdapterRegistry by lazy {
        AdapterRegistry().apply {
            register(
                AdminRegion::class.java,
                CityItemDelegate(R.layout.lu4, ).apply {
                    setOnItemClickListener(CityItemClickListener(this@RegionPickerFragment))
                })
        }
    }

    override fun onDialogReady() {
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), true)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
    }

    private fun onNavigationClick(view: View) {
        (activity as? Activity)?.finish()
    }

    override fun createViewModel(): SearchViewModel {
        // Scoped to the activity, so this fragment shares one SearchViewModel instance with
        // anything else in that activity that asks for it.
        return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(SearchViewModel::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fjw
    }

    override fun loadData() {
        val location:Any?=PreferenceStore.getInstance().get(Base64Decryptor.decodeString(byteArrayOf(), 109))
        selectedItem = if(location is AdminRegion){
            location
        } else {
            null
        }
        Log2.printLine(Base64Decryptor.decodeString(byteArrayOf(), 124),Base64Decryptor.decodeString(byteArrayOf(), 203)+selectedItem +" ")
        selectedItem?.let { i ->
            viewModel.search(i.id)
            binding.locationText.text=i.addressName
            var mdrawable=resources.getDrawable(
                    if (i.grade == 1){
                        R.drawable.d6x
                    }else{
                        R.drawable.mmg
                    }
            )
            // setCompoundDrawables draws nothing unless the drawable's bounds have been set, so
            // they are set to its minimum size.
            mdrawable.setBounds(0, 0, mdrawable.minimumWidth, mdrawable.minimumHeight)
            binding.locationText.setCompoundDrawables(mdrawable,null,null,null)
        }

        // The fragment is the lifecycle owner. Each emission swaps in the whole list and redraws
        // every cell.
        viewModel.results.observe(this) { results ->
            adapter.items = results
            adapter.notifyDataSetChanged()
        }
    }

    fun onItemClicked(item:AdminRegion){
        // Grade 2 drills down: it searches by this id and relabels the header, and the results
        // observer then replaces the grid with the new list.
        if (item.grade == 2){
            var mdrawable=resources.getDrawable(
                    R.drawable.mmg
            )
            mdrawable.setBounds(0, 0, mdrawable.minimumWidth, mdrawable.minimumHeight)
            binding.locationText.setCompoundDrawables(mdrawable,null,null,null)
            viewModel.search(item.id)
            binding.locationText.text=item.addressName
        }else if ( item.grade == 3){
            // Grade 3 builds a LocationInfo from the adcode and name and adds it to
            // LocationRepository. It then finishes the activity and posts true to the city-changed
            // event.
            var location:LocationInfo= LocationInfo()
            location.areaCode=item.adcode
            location.label=item.addressName
            app.data.cache.LocationRepository.addLocation(location)
            requireActivity().finish()
            CitySelectionEvents.cityChanged().postValue(true)
        }else{
            // Returning here skips storeToken, so only grade 2 and grade 3 taps store an adcode.
            return
        }
        viewModel.storeToken(item.adcode)

    }


    /**
     * 城市Adapter代理类。
     */
    class CityItemDelegate(layoutId: Int) :
        ItemBinderBase<AdminRegion>(layoutId) {
        override fun createViewHolder(itemView: View): BaseViewHolder2<AdminRegion> {
            return CityViewHolder(itemView)
        }

        class CityViewHolder(itemView: View) : BaseViewHolder<AdminRegion>(itemView) {
            override fun bind(item: Any) {
                var binding: ItemCityBinding = itemBinding as ItemCityBinding
                // The cast throws if the item is not an AdminRegion. This delegate is registered
                // only for that class.
                item as AdminRegion
                binding.cityName.text = item.addressName
            }
        }
    }

    companion object {
        @JvmField
        val TAG : String = Base64Decryptor.decodeString(byteArrayOf(), 215)
    }

    /**
      * RecyclerView的ItemChildClickListener实现类。
     */
    class CityItemClickListener( private val fragment: RegionPickerFragment) : ItemChildClickListener {
        override fun onChildClick(adapter: AdapterRegistry, v: View, position: Int) {
            // The position indexes the adapter's current items directly, and the cast fails for
            // any item that is not an AdminRegion.
            fragment.onItemClicked(adapter.items[position] as AdminRegion)
        }
    }
}
