/*
 * Drives a city picker screen with a hot-city grid, a history grid and a live text-search list; a
 * tap stores the chosen city in LocationRepository, saves its code through the view model and
 * finishes the host activity. loadData restores a keyword, and refreshContent uses it to pick
 * either the locating flow (loadCityList) or a passive view of the repository's location stream
 * (searchCities). The locating flow goes PermissionResultHandler, requestLocationPermission,
 * requestPermissions, showCityDialog and then onIndexChanged. View-model LiveData feed the three
 * adapters, and CitySelectionEvents.cityChanged is reset at load and then observed, so any later
 * true finishes the activity.
 */
package app.search.city.ui

import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import app.weather.model.LocationInfo
import app.address.model.AdminRegion
import app.address.model.CityArea as CitySearchResult
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.binding.viewmodel.BaseCalendarFragment
import app.data.binding.SdkManager
import app.statusbar.StatusBarUtils
import app.data.cache.LocationRepository
import app.list.selection.SelectedItem
import app.log2.Log2
import app.permission.flow.openScreen
import app.permission.request.PermissionRequester
import app.search.viewmodel.CitySelectionEvents
import app.main.ui.page.city.search.viewmodel.ModelObserver as SearchViewModel2
import app.base.ui.common.core.util.NamedValue as LoadState
import app.taskqueue.coroutines.PreferenceStore as DataHolder
import app.strings.codec.base64.Base64Decryptor
import app.ui.binding.mapper.analytics.EventTracker
import app.ui.binding3.XjlLayoutBinding
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.confirm.LoadingDialogFragment
import app.ui.base2.LifecycleTaskQueue
import app.router.ext.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

class CitySearchFragment :
    BaseCalendarFragment<XjlLayoutBinding, SearchViewModel2>() {

    // ==================== 视图缓存 ====================
    var viewCache40: MutableMap<Int, View> = mutableMapOf()

    // ==================== 核心成员 ====================
    var searchKeyword: String = StringDecoder.decodeString(byteArrayOf(), 209)

    // ==================== 布局资源 ====================
    override fun getLayoutResId(): Int = R.layout.xjl

    // ==================== 生命周期 ====================
    override fun onDestroyView() {
        super.onDestroyView()
        // 视图销毁时安全清理缓存
        clearViewCache()
    }

    // ==================== 视图初始化 ====================
    override fun onDialogReady() {
        // Hot cities and history both use three-column grids, while search results use a vertical
        // list.
        binding.hotCityList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.hotCityList.adapter = hotCityAdapter
        binding.historyList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.historyList.adapter = historyAdapter
        binding.backView.setOnClickListener { onBackClick(it) }
        // The watcher shows or hides the clear button and result list and starts a name search on
        // each non-empty edit.
        binding.searchInput.addTextChangedListener(searchWatcher)
        binding.searchResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResultList.adapter = searchResultAdapter
        binding.relocateButton.setOnClickListener { onRetryClick(it) }
        binding.clearButton.setOnClickListener { onClearSearch(it) }
    }

    // ==================== 数据加载 ====================
    override fun loadData() {
        // Reset to false before it is observed at the end, because LiveData hands its current
        // value to a new observer and a leftover true would finish the screen at once.
        CitySelectionEvents.cityChanged().value = false
        // A missing or non-String stored value falls back to a decoded default keyword.
        val stored = DataHolder.getInstance().get(Base64Decryptor.decodeString(byteArrayOf(), 60))
        searchKeyword = stored as? String ?: Base64Decryptor.decodeString(byteArrayOf(), 197)
        EventTracker.onCitySearchShown()
        // Runs before the observers below are attached, so the chosen path starts independently of
        // the list data.
        refreshContent()
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), true)
        // Starts the loads whose LiveData are observed next: selectedItems fill the hot grid, wind
        // fills the history grid and cities fill the result list.
        viewModel.loadRegions()
        viewModel.observeItemList()
        viewModel.selectedItems.observe(this) { showHotCities(it) }
        viewModel.wind.observe(this) { showHistory(it) }
        viewModel.cities.observe(this) { showSearchResults(it) }
        // Any true on cityChanged finishes the activity; searchCities, onSelectedCityChanged and
        // the select methods all set it.
        CitySelectionEvents.cityChanged().observe(this) { finishOnResult(it) }
    }

    // ==================== ViewModel ====================
    override fun createViewModel(): SearchViewModel2 {
        // Scoped to the activity, so the instance outlives this fragment's view and is shared with
        // anything in the same activity that asks for this class.
        return ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(SearchViewModel2::class.java)
    }

    // ==================== Adapter ====================
    private val hotCityAdapter: AdapterRegistry by lazy {
        // Created on first access in onDialogReady; each adapter registers one item class with a
        // binder whose click listener calls back into this fragment.
        AdapterRegistry().apply {
            val binder = HotCityBinder(R.layout.ii5).apply {
                setOnItemClickListener(HotCityClickListener(this@CitySearchFragment))
            }
            register(SelectedItem::class.java, binder)
        }
    }

    /**
     * History rows are AdminRegion items, and taps reach selectHistoryCity.
     */
    private val historyAdapter: AdapterRegistry by lazy {
        AdapterRegistry().apply {
            val binder = HistoryBinder(R.layout.lu4).apply {
                setOnItemClickListener(SearchItemClickListener(this@CitySearchFragment))
            }
            register(AdminRegion::class.java, binder)
        }
    }

    /**
     * The binder also receives the fragment so its holders can read the live search text for
     * highlighting.
     */
    private val searchResultAdapter: AdapterRegistry by lazy {
        AdapterRegistry().apply {
            val binder = SearchResultBinder(R.layout.w63, this@CitySearchFragment).apply {
                setOnItemClickListener(SearchResultClickListener(this@CitySearchFragment))
            }
            register(CitySearchResult::class.java, binder)
        }
    }

    // ==================== 业务逻辑 ====================
    private fun refreshContent() {
        // If the keyword equals this constant, the locating flow runs; any other keyword only
        // observes the location stream, with isRefresh false.
        if (searchKeyword == Base64Decryptor.decodeString(byteArrayOf(), 171)) {
            loadCityList()
        } else {
            searchCities(false)
        }
    }

    /**
     * Shows each location emitted by LocationRepository. Only when isRefresh is true is the
     * location also added, made current and signalled through cityChanged; refreshContent passes
     * false, so on that path only the label and a toast change.
     */
    private fun searchCities(isRefresh: Boolean = false) {
        binding.locationText.text = StringDecoder.decodeString(byteArrayOf(), 249)
        // Passes through obtainViewModel's transformer, then moves to the main thread because both
        // callbacks touch views.
        LocationRepository.observeLocations(requireContext())
            .compose(obtainViewModel())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    val msg = Base64Decryptor.decodeString(byteArrayOf(), 6)
                    ToastUtil.showToast(this, msg)
                    if (LocationRepository.getLocationListLiveData().value?.isConstant != true) {
                        if (LocationRepository.getLocationListLiveData().value?.value == null) {
                            binding.backView.visibility = View.GONE
                            registerBackCallback()
                        }
                    }
                    binding.locationText.text = msg
                },
                onNext = { selectedLocation ->
                    binding.backView.visibility = View.VISIBLE
                    binding.locationText.text = selectedLocation.displayName()
                    ToastUtil.showToast(this, StringDecoder.decodeString(byteArrayOf(), 7) + selectedLocation.locationCode())
                    if (isRefresh) {
                        // Once this is set, the loadData observer finishes the activity, but the
                        // repository writes on the next lines still run inside this callback.
                        CitySelectionEvents.cityChanged().value = true
                        LocationRepository.addLocation(selectedLocation)
                        LocationRepository.setCurrentLocation(selectedLocation)
                    }
                }
            )
    }

    private fun loadCityList() {
        // Blocks back navigation first, so the locating flow can't be left with the back key.
        registerBackCallback()
        binding.locationText.text = Base64Decryptor.decodeString(byteArrayOf(), 112)
        // Read once here and captured by PermissionResultHandler, so a later change does not
        // affect this run.
        val granted = SdkManager.isTrackingEnabled()
        // The flag from the view model and the tracking state together decide whether the city
        // dialog opens directly or permission is requested first.
        viewModel.observeFlag()
            .subscribeBy(onSuccess = PermissionResultHandler(granted, this))
    }

    private fun onClearSearch(view: View) {
        // Clearing the text triggers searchWatcher, which hides the results and the clear button;
        // the keyboard is then hidden if the service lookup returned one.
        binding.searchInput.setText("")
        val systemService = requireContext().getSystemService(StringDecoder.decodeString(byteArrayOf(), 157))
        if (systemService != null) {
            (systemService as InputMethodManager).hideSoftInputFromWindow(
                requireView().windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun onBackClick(view: View) {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    private fun onRetryClick(view: View) {
        // Reruns the entire locating flow, which blocks back navigation again.
        loadCityList()
        EventTracker.onRelocateClick()
    }

    // ==================== 事件处理 ====================
    private fun onIndexChanged(resultCode: Int) {
        // The value before observing is kept for logging; because LiveData delivers its current
        // value on subscribe, onSelectedCityChanged fires right away and again on every later
        // change.
        val previous = LocationRepository.getSelectedLocationLiveData().value
        LocationRepository.getSelectedLocationLiveData().observe(viewLifecycleOwner) {
            onSelectedCityChanged(previous, it)
        }
    }

    private fun onSelectedCityChanged(previous: LoadState<LocationInfo>?, state: LoadState<LocationInfo>?) {
        Log2.debug(StringDecoder.decodeString(byteArrayOf(), 217) + previous)
        // A keyword equal to this constant closes the screen; otherwise the label shows the new
        // city name and cityChanged true makes the loadData observer finish the activity.
        if (searchKeyword == Base64Decryptor.decodeString(byteArrayOf(), 107)) {
            requireActivity().finish()
        } else {
            binding.locationText.text = state?.value?.displayName()
            CitySelectionEvents.cityChanged().value = true
        }
    }

    /**
     * checkSelfPermission needs API 23. The method returns quietly when the fragment is detached,
     * opens the city dialog directly when permission is already granted, and otherwise asks
     * through a confirm dialog that does nothing on decline.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    internal fun requestLocationPermission() {
        val hostActivity = activity ?: return
        if (hostActivity.checkSelfPermission(StringDecoder.decodeString(byteArrayOf(), 177)) != PackageManager.PERMISSION_GRANTED) {
            ConfirmDialog { confirmed ->
                if (confirmed) {
                    EventTracker.onPermissionDialogConfirmed()
                    requestPermissions(arrayOf()) { status ->
                        Log2.debug(StringDecoder.decodeString(byteArrayOf(), 200) + status)
                        // A status above zero saves the flag as false after the grant event; zero
                        // or -1 saves true. Both branches end in showCityDialog.
                        if (status > 0) {
                            EventTracker.onLocationPermissionGranted()
                            showCityDialog()
                            viewModel.putFlag(false)
                        } else {
                            Log2.debug(Base64Decryptor.decodeString(byteArrayOf(), 181))
                            viewModel.putFlag(true)
                            showCityDialog()
                        }
                    }
                }
            }.show(hostActivity.supportFragmentManager, StringDecoder.decodeString(byteArrayOf(), 79))
        } else {
            showCityDialog()
        }
    }

    /**
     * Builds a LocationInfo from the result code and the first two pieces of the split full name,
     * stores it, finishes, signals and saves the code; fewer than two pieces makes parts[1] throw
     * IndexOutOfBoundsException.
     */
    internal fun selectSearchResult(result: CitySearchResult) {
        val oo_ = LocationInfo()
        oo_.areaCode = result.code
        val parts = result.fullName.split(*arrayOf<String>())
        oo_.name = parts[0]
        oo_.parentName = parts[1]
        LocationRepository.addLocation(oo_)
        requireActivity().finish()
        // postValue queues the update on the main thread instead of dispatching it immediately.
        CitySelectionEvents.cityChanged().postValue(true)
        viewModel.saveToken(result.code)
    }

    internal fun selectHistoryCity(region: AdminRegion) {
        // Regions whose display name contains the decoded marker are committed directly like a hot
        // city; others are placed in DataHolder under a key and another screen opens, with this
        // activity left open.
        if (region.displayName().contains(StringDecoder.decodeString(byteArrayOf(), 6))) {
            val oo_ = LocationInfo()
            oo_.areaCode = region.formatAddress()
            oo_.name = region.displayName()
            LocationRepository.addLocation(oo_)
            requireActivity().finish()
            CitySelectionEvents.cityChanged().postValue(true)
            viewModel.saveToken(region.formatAddress())
        } else {
            DataHolder.getInstance().put(StringDecoder.decodeString(byteArrayOf(), 92), region)
            openScreen(requireContext(), StringDecoder.decodeString(byteArrayOf(), 28))
        }
    }

    /**
     * Uses the same commit order as the other picks, with the code from formatAddress and the name
     * from displayName of the wrapped item; no parent name is set.
     */
    internal fun selectHotCity(item: SelectedItem) {
        val oo_ = LocationInfo()
        oo_.areaCode = item.item().formatAddress()
        oo_.name = item.item().displayName()
        LocationRepository.addLocation(oo_)
        requireActivity().finish()
        CitySelectionEvents.cityChanged().postValue(true)
        viewModel.saveToken(item.item().formatAddress())
    }

    // ==================== 工具方法 ====================
    private fun requestPermissions(permissions: Array<String>, onResult: Consumer<Int>) {
        // Reports through onResult: the permission count if all are already granted; after a
        // request, the count on a full grant or -1 otherwise; and the count again on a request
        // error. With an empty array, all() is true and 0 is reported at once.
        val hostActivity = activity ?: return
        val requester = PermissionRequester(hostActivity)
        val allGranted = permissions.all { requester.isGranted(it) }
        Log2.debug(StringDecoder.decodeString(byteArrayOf(), 107) + allGranted)
        if (allGranted) {
            onResult.accept(permissions.size)
            return
        }
        // Tracked only when a system request is actually made.
        EventTracker.onPermissionRequested()
        requester.request(*permissions)
            .subscribeBy(
                onError = RequestErrorHandler(onResult, permissions),
                onNext = PermissionGrantHandler(onResult, permissions)
            )
    }

    private fun showHotCities(list: List<SelectedItem>) {
        // Replaces the whole list and redraws every row, with no diffing.
        hotCityAdapter.items = list
        hotCityAdapter.notifyDataSetChanged()
    }

    private fun showHistory(list: List<AdminRegion>) {
        historyAdapter.items = list
        historyAdapter.notifyDataSetChanged()
    }

    private fun showSearchResults(list: List<CitySearchResult>) {
        // Made visible on each update, undoing the hide that searchWatcher applies when the field
        // empties.
        binding.searchResultList.visibility = View.VISIBLE
        searchResultAdapter.items = list
        searchResultAdapter.notifyDataSetChanged()
    }

    private fun finishOnResult(it: Boolean) {
        if (it) {
            requireActivity().finish()
        }
    }

    fun showCityDialog() {
        Log2.debug(StringDecoder.decodeString(byteArrayOf(), 103))
        val dialog = LoadingDialogFragment()
        dialog.observeResult(parentFragmentManager, StringDecoder.decodeString(byteArrayOf(), 128))
            .subscribeBy(onNext = {
                if (it == 0xFFFFFFFF.toInt()) {
                    onIndexChanged(it)
                }
            })
    }

    // ==================== 兼容辅助 ====================
    override fun clearViewCache() {
        viewCache40.clear()
    }

    /**
     * Returns the memoised view or looks it up on the current view. The result is null when there
     * is no view or no such id, and misses are not stored, so they are retried on each call.
     */
    override fun findCachedView(id: Int): View? {
        var cached = viewCache40[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache40[id] = cached
        }
        return cached
    }

    companion object {
        /**
         * JvmField exposes these as static fields to Java; their values are decoded when the
         * companion is initialised.
         */
        @JvmField
        val KEY_FROM: String = Base64Decryptor.decodeString(byteArrayOf(), 191)
        @JvmField
        val FROM_GUIDE: String = Base64Decryptor.decodeString(byteArrayOf(), 23)
        @JvmField
        val FROM_HOME: String = Base64Decryptor.decodeString(byteArrayOf(), 108)
    }

    /**
     * Built from viewLifecycleOwner on first use, so that first use must happen while the view
     * exists or it throws IllegalStateException.
     */
    internal val lifecycleHelper: LifecycleTaskQueue by lazy {
        LifecycleTaskQueue(viewLifecycleOwner)
    }

    /**
     * Each call adds another BackPressCallback tied to this fragment's lifecycle, so back presses
     * stay swallowed until the fragment is destroyed.
     */
    private fun registerBackCallback() {
        binding.backView.visibility = View.GONE
        BackPressCallback().let {
            requireActivity().onBackPressedDispatcher.addCallback(this, it)
        }
    }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        // Null or empty text hides the results and the clear button without querying; any other
        // text shows the button and asks the view model for matching names.
        override fun afterTextChanged(editable: Editable?) {
            if (editable.isNullOrEmpty()) {
                binding.searchResultList.visibility = View.GONE
                binding.clearButton.visibility = View.GONE
            } else {
                binding.clearButton.visibility = View.VISIBLE
                viewModel.loadListByName(editable.toString())
            }
        }
    }

}
