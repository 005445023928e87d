/*
 * Shows the saved cities in a RecyclerView and lets the user switch between a browse adapter and
 * an edit adapter that show the same rows. loadCityData fetches locations through
 * LocationRepository. The repository's LiveData observers then call refreshList, which rebuilds
 * both adapters' lists. Each list has a header for the current location, then the selected city,
 * then the other saved cities. Tapping a city in browse mode makes it current and finishes the
 * activity; tapping it in edit mode removes it. The buttons change mode by calling switchAdapter
 * and setLoadingVisible together, so the visible buttons always match the adapter shown.
 */
package app.search.city.ui

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DiffListAdapter
import app.ui.base.AdPlugin.OnItemClickListener2
import app.ui.base.AdPlugin.OnItemLongClickListener
import app.binding.viewmodel.BaseCalendarFragment
import app.data.binding.SdkManager as AppConfig
import app.data.cache.LocationRepository
import app.list.adapter.ForecastAdapter
import app.list.adapter.ForecastItem
import app.list.adapter.ItemListAdapter
import app.list.adapter.TextListAdapter
import app.list.adapter.WeatherListAdapter
import app.log2.Log2
import app.permission.flow.openScreen
import app.permission.request.PermissionRequester as AdDislikeListener
import app.taskqueue.coroutines.PreferenceStore
import app.router.ext.ToastUtil
import app.search.viewmodel.PreferenceViewModel
import app.search.viewmodel.CitySelectionEvents as SearchStateHolder
import app.search.viewmodel.ViewModelFactory
import app.statusbar.StatusBarUtils
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.LifecycleTaskQueue
import app.ui.binding3.WeatherDetailBinding
import app.ui.dialog.ConfirmDialog
import app.view.drawable.InsetRectDrawable
import app.weather.model.LocationInfo
import app.ui.binding.mapper.analytics.EventTracker
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

class CityListFragment : BaseCalendarFragment<WeatherDetailBinding, PreferenceViewModel>(), View.OnClickListener {

    /**
     * Lazy, so it is created the first time it is used. It binds to viewLifecycleOwner, which
     * Fragment only allows while a view exists, so the first use must come after the view is
     * created.
     */
    private val taskQueue: LifecycleTaskQueue by lazy { LifecycleTaskQueue(viewLifecycleOwner) }

    /**
     * When true, the next refreshList scrolls to the top and then clears the flag, so the jump
     * happens only once.
     */
    private var scrollToTopPending: Boolean = false

    /**
     * Holds the location load that is running. If it is non-null and not disposed, loadCityData
     * starts nothing new. doFinally sets it back to null when the stream ends.
     */
    var disposable: Disposable? = null

    /**
     * Browse-mode adapter: ForecastItem rows are drawn by ForecastAdapter and LocationInfo rows by
     * WeatherListAdapter. It is built lazily on its first access, in setupRecycler or refreshList.
     */
    private val cityAdapter: DiffListAdapter by lazy {
        DiffListAdapter().apply {
            this.register(ForecastItem::class.java, ForecastAdapter().apply {
                this.setItemClickListener(object : OnItemClickListener2<ForecastItem> {
                    override fun onItemClick(v: View, position: Int, item: ForecastItem) {
                        // A header with an empty address has no resolved position yet, so
                        // subscribeSearchState decides whether to load directly or ask for
                        // permission first.
                        if (item.payload.addressText().isEmpty()) {
                            subscribeSearchState()
                        } else {
                            // The header location is stored before the activity finishes, so the
                            // screen behind it can read the new entry from the repository.
                            LocationRepository.addLocation(item.payload)
                            val selectedResult = LocationRepository.getSelectedLocationLiveData().value
                            if (selectedResult != null && selectedResult.isConstant) {
                                val selected = selectedResult.value
                                if (selected == null || selected.addressText() == null) {
                                    StringDecoder.decode(byteArrayOf(), 255)
                                }
                            } else {
                                Base64Decryptor.decrypt(byteArrayOf(), 174)
                            }
                            requireActivity().finish()
                        }
                    }
                })
                this.setItemLongClickListener(object : OnItemLongClickListener<ForecastItem> {
                    override fun onItemLongClick(v: View, position: Int, item: ForecastItem): Boolean {
                        // A long press enters edit mode. The adapter swap and the button change go
                        // together so the controls match the list shown.
                        switchAdapter(true)
                        setLoadingVisible(true)
                        return true
                    }
                })
            })
            this.register(LocationInfo::class.java, WeatherListAdapter().apply {
                this.setItemClickListener(object : OnItemClickListener2<LocationInfo> {
                    override fun onItemClick(v: View, position: Int, item: LocationInfo) {
                        // The tapped city becomes the current location before the activity closes.
                        LocationRepository.setCurrentLocation(item)
                        val selectedResult = LocationRepository.getSelectedLocationLiveData().value
                        if (selectedResult != null && selectedResult.isConstant) {
                            val selected = selectedResult.value
                            if (selected == null || selected.addressText() == null) {
                                Base64Decryptor.decrypt(byteArrayOf(), 76)
                            }
                        } else {
                            StringDecoder.decode(byteArrayOf(), 38)
                        }
                        requireActivity().finish()
                    }
                })
                this.setItemLongClickListener(object : OnItemLongClickListener<LocationInfo> {
                    override fun onItemLongClick(v: View, position: Int, item: LocationInfo): Boolean {
                        switchAdapter(true)
                        setLoadingVisible(true)
                        return true
                    }
                })
            })
        }
    }

    /**
     * Loads the saved locations. A second call while a load is still running does nothing, so
     * requests never overlap. Results arrive on the main thread, because they update the
     * repository and may show a toast. doFinally clears the field so the next call can start
     * again. Each list received goes to LocationRepository.selectLocation; the LiveData observers
     * set up in observeViewModel then rebuild the rows.
     */
    private fun loadCityData() {
        val currentDisposable = this.disposable
        if (currentDisposable == null || currentDisposable.isDisposed) {
            val context = requireContext()
            this.disposable = LocationRepository.getLocations(context)
                .compose(obtainViewModel())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    disposable = null
                }
                .subscribeBy(
                    onError = { t ->
                        ToastUtil.showToast(this, Base64Decryptor.decrypt(byteArrayOf(), 249))
                    },
                    onNext = { items ->
                        Log2.d(StringDecoder.decode(byteArrayOf(), 48) + items)
                        LocationRepository.selectLocation(items)
                    }
                )
        }
    }

    /**
     * Uses a vertical layout, with cityAdapter as the starting adapter. The dividers are drawn by
     * an InsetRectDrawable(2, 2) tinted light gray.
     */
    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = cityAdapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(InsetRectDrawable(2, 2).apply {
                setColor(0xFFF3F3F3.toInt())
            })
        })
    }

    /**
     * Reads the tracking flag first, then the stored preference. Only when both are true does it
     * load right away. For example, flag true and preference false goes to the permission check
     * instead. That check is queued on taskQueue so it runs within the view's lifecycle.
     */
    private fun subscribeSearchState() {
        val isTrackingEnabled = AppConfig.isTrackingEnabled()
        viewModel.loadPreference().subscribeBy(
            onSuccess = { hasLocalOnlyData ->
                if (isTrackingEnabled && hasLocalOnlyData) {
                    loadCityData()
                } else {
                    taskQueue.enqueue {
                        Log2.d(Base64Decryptor.decrypt(byteArrayOf(), 106))
                        checkLocationPermission()
                    }
                }
            }
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.ef7
    }

    /**
     * The ViewModel is scoped to this fragment, so the same instance comes back while the fragment
     * stays alive.
     */
    override fun createViewModel(): PreferenceViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(PreferenceViewModel::class.java)
    }

    private fun setupBackButton() {
        // activity may be null if the fragment is detached; the safe call then does nothing.
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * refreshList fills both adapters with the same rows, so switching modes swaps the adapter
     * only and needs no new load.
     */
    private fun switchAdapter(isSearchMode: Boolean) {
        if (isSearchMode) {
            binding.recyclerView.adapter = searchAdapter
        } else {
            binding.recyclerView.adapter = cityAdapter
        }
    }

    /**
     * true shows cityButton and hides the add and search buttons; false does the reverse. Exactly
     * one of the two groups is visible at a time.
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.cityButton.setVisibility(View.VISIBLE)
            binding.addCityButton.setVisibility(View.GONE)
            binding.searchButton.setVisibility(View.GONE)
        } else {
            binding.cityButton.setVisibility(View.GONE)
            binding.addCityButton.setVisibility(View.VISIBLE)
            binding.searchButton.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Rebuilds the rows from the repository's LiveData. The current location falls back to an
     * empty LocationInfo when its value is missing or not constant, so the header row always
     * exists. Saved cities are listed only when the list result is constant and a selected
     * location exists; otherwise only the header is shown. Example: saved [A, B, C] with B
     * selected gives rows [header, B, A, C].
     */
    private fun refreshList() {
        val currentLocation: LocationInfo = if (LocationRepository.getCurrentLocationLiveData().value != null && LocationRepository.getCurrentLocationLiveData().value!!.isConstant) {
            LocationRepository.getCurrentLocationLiveData().value!!.value!!
        } else {
            LocationInfo()
        }
        val selectedLocation = if (LocationRepository.getSelectedLocationLiveData().value != null && LocationRepository.getSelectedLocationLiveData().value!!.isConstant) {
            LocationRepository.getSelectedLocationLiveData().value!!.value!!
        } else null
        val cityListResult = LocationRepository.getLocationListLiveData().value
        val list = mutableListOf<LocationInfo>()
        if (cityListResult != null && cityListResult.isConstant && selectedLocation != null) {
            // The selected location is flagged and placed first, so list[0] is always the selected
            // entry from here on.
            selectedLocation.markSelected(true)
            list.add(selectedLocation)
            val cityList = cityListResult.value
            if (cityList != null) {
                for (item in cityList) {
                    // Swap the formatted and raw district names of the current location's entry
                    if (currentLocation.areaCode() == item.areaCode()) {
                        // For the entry matching the current location's area code, the formatted
                        // and raw district values trade places. This happens only when the
                        // formatted value contains the decoded text and the raw value is
                        // non-empty.
                        if (item.formatDistrict().contains(Base64Decryptor.decrypt(byteArrayOf(), 63)) && item.rawDistrict().isNotEmpty()) {
                            val district = item.formatDistrict()
                            item.setFormattedDistrict(item.rawDistrict())
                            item.district = district
                        }
                    }
                    // The selected location is skipped here because it was already added at the
                    // head.
                    if (item.areaCode() != selectedLocation.areaCode()) {
                        list.add(item)
                    }
                    // Applies the same district check to the head entry, which is the selected
                    // location, and writes it back to position 0.
                    var first = list[0]
                    if (first.formatDistrict().contains(StringDecoder.decode(byteArrayOf(), 30)) && first.rawDistrict().isNotEmpty()) {
                        val district = first.formatDistrict()
                        first.setFormattedDistrict(first.rawDistrict())
                        first.district = district
                        list[0] = first
                    }
                }
            }
        }
        // Each adapter gets its own list instance with the same contents: the header first, then
        // the cities.
        val newItems: MutableList<Any> = mutableListOf()
        newItems.add(ForecastItem(currentLocation))
        newItems.addAll(list)
        cityAdapter.items = listOf()
        cityAdapter.submitList(newItems)
        val searchItems: MutableList<Any> = mutableListOf()
        searchItems.add(ForecastItem(currentLocation))
        searchItems.addAll(list)
        searchAdapter.submitList(searchItems)
        // Scrolls only after the new list is submitted, and resets the flag so later refreshes
        // keep the scroll position.
        if (scrollToTopPending) {
            binding.recyclerView.scrollToPosition(0)
            scrollToTopPending = false
        }
    }

    /**
     * Edit-mode adapter. Its header tap either starts the same location flow as browse mode or
     * shows a toast, and a city tap removes that city. A long press also switches adapters, but
     * leaves the buttons as they are.
     */
    private val searchAdapter: DiffListAdapter by lazy {
        DiffListAdapter().apply {
            this.register(ForecastItem::class.java, TextListAdapter().apply {
                this.setItemClickListener(object : OnItemClickListener2<ForecastItem> {
                    override fun onItemClick(v: View, position: Int, item: ForecastItem) {
                        if (item.payload.addressText().isEmpty()) {
                            subscribeSearchState()
                        } else {
                            ToastUtil.showToast(this@CityListFragment, Base64Decryptor.decrypt(byteArrayOf(), 104))
                        }
                    }
                })
                this.setItemLongClickListener(object : OnItemLongClickListener<ForecastItem> {
                    override fun onItemLongClick(v: View, position: Int, item: ForecastItem): Boolean {
                        switchAdapter(true)
                        return true
                    }
                })
            })
            this.register(LocationInfo::class.java, ItemListAdapter().apply {
                this.setItemClickListener(object : OnItemClickListener2<LocationInfo> {
                    override fun onItemClick(v: View, position: Int, item: LocationInfo) {
                        // If the selected LiveData has no value, selectedLocation is null and the
                        // check below compares against null.
                        val selectedLocation = if (LocationRepository.getSelectedLocationLiveData().value != null) {
                            LocationRepository.getSelectedLocationLiveData().value!!.value
                        } else null
                        // The entry whose address matches the selected location is never removed.
                        // Example: selected address X; tapping X does nothing, while tapping Y
                        // calls removeLocationById with Y's area code. That change reaches the
                        // list LiveData, whose observer calls refreshList.
                        if (item.addressText() != (selectedLocation?.addressText() ?: null)) {
                            LocationRepository.removeLocationById(item.areaCode())
                        }
                    }
                })
                this.setItemLongClickListener(object : OnItemLongClickListener<LocationInfo> {
                    override fun onItemLongClick(v: View, position: Int, item: LocationInfo): Boolean {
                        switchAdapter(true)
                        return true
                    }
                })
            })
        }
    }

    /**
     * Sets up the views: the title, the list, the back button and light status-bar icons. All
     * three mode buttons send their clicks to onClick.
     */
    override fun onDialogReady() {
        val activity = activity
        activity?.title = StringDecoder.decode(byteArrayOf(), 73)
        this.setupRecycler()
        this.setupBackButton()
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), true)
        binding.addCityButton.setOnClickListener(this)
        binding.searchButton.setOnClickListener(this)
        binding.cityButton.setOnClickListener(this)
    }

    /**
     * Goes through loadCityData, so a load already running is not started twice.
     */
    override fun loadData() {
        loadCityData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Changes to both the location list and the current location rebuild the rows. These
        // observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        LocationRepository.getLocationListLiveData().observe(viewLifecycleOwner, Observer {
            refreshList()
        })
        LocationRepository.getCurrentLocationLiveData().observe(viewLifecycleOwner, Observer {
            refreshList()
        })
        // This observer uses the fragment itself as the owner. When the state turns true, the
        // activity finishes and the state is posted back to false, so a later observer does not
        // act on the same value again.
        SearchStateHolder.loadingState.observe(this, {
            if (it) {
                requireActivity().finish()
                SearchStateHolder.loadingState.postValue(false)
            }
        })
    }

    /**
     * The add button stores a preference value and opens another screen. The search button
     * switches to edit mode and the city button switches back to browse mode.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.addCityButton.id) {
            PreferenceStore.instance().putString(StringDecoder.decode(byteArrayOf(), 163), Base64Decryptor.decrypt(byteArrayOf(), 195))
            openScreen(requireActivity(), Base64Decryptor.decrypt(byteArrayOf(), 172))
        } else if (v?.id == binding.searchButton.id) {
            switchAdapter(true)
            setLoadingVisible(true)
        } else if (v?.id == binding.cityButton.id) {
            switchAdapter(false)
            setLoadingVisible(false)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun checkLocationPermission() {
        val activity = getActivity()
        if (activity != null) {
            if (activity.checkSelfPermission(Base64Decryptor.decrypt(byteArrayOf(), 211)) != PackageManager.PERMISSION_GRANTED) {
                val confirmDialog = ConfirmDialog { res ->
                    if (res) {
                        val permissions = arrayOf<String>()
                        requestPermissions(permissions, Consumer { permissionRes ->
                            Log2.d(StringDecoder.decode(byteArrayOf(), 90) + permissionRes)
                            if (permissionRes > 0) {
                                loadCityData()
                                viewModel.savePreference(false)
                            } else {
                                viewModel.savePreference(true)
                            }
                        })
                    } else {
                        ToastUtil.showToast(this, Base64Decryptor.decrypt(byteArrayOf(), 77))
                    }
                }
                val supportFragmentManager = activity.supportFragmentManager
                confirmDialog.show(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 51))
            } else {
                loadCityData()
            }
        }
    }

    /**
     * Reports a count through the callback. If every permission is already granted, it passes the
     * array size; an empty array counts as all granted, so it passes 0. Otherwise it records an
     * event and requests the permissions. Each emission passes the size when granted and -1 when
     * denied, and an error passes the size. Example: two permissions granted gives 2, denied gives
     * -1.
     */
    private fun requestPermissions(permissions: Array<String>, callback: Consumer<Int>) {
        val activity = activity ?: return
        val permissionHelper = AdDislikeListener(activity)
        val isAllGranted = permissions.all { permissionHelper.isGranted(it) }
        if (isAllGranted) {
            callback.accept(permissions.size)
        } else {
            EventTracker.sendEvent51()
            val observable = permissionHelper.request(*permissions)
            observable.subscribeBy(
                onError = {
                    callback.accept(permissions.size)
                },
                onNext = { granted ->
                    Log2.d(StringDecoder.decode(byteArrayOf(), 249) + granted)
                    val result = if (granted) permissions.size else -1
                    callback.accept(result)
                }
            )
        }
    }
}
