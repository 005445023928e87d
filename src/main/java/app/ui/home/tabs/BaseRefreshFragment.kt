/*
 * Base screen for a pull-to-refresh tab: it hosts header and content child fragments, reacts to
 * scrolling by fading a title bar or swapping the background image, and turns the selected
 * location from LocationRepository into a weather load. Selected-location LiveData emissions,
 * pull-to-refresh and resumes all end in loadLocation. loadLocation geocodes the location when it
 * lacks coordinates and then calls viewModel.loadWeather on the main thread. forecastData
 * emissions stop the refresh spinner and may schedule retry work. Subclasses must supply the view
 * model and content fragment, and may override scrollMode, displayType and createHeaderFragment to
 * pick the scroll and title behaviour.
 */
package app.ui.home.tabs

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding3.FragmentWeatherBinding
import app.ui.base2.BaseActivity
import app.ui.base2.BindingFragment
import app.ui.base2.LifecycleTaskQueue
import app.router.ext.ToastUtil
import app.ui.dialog.confirm.ConfirmDialogFragment
import app.ui.binding.mapper.analytics.EventTracker
import app.blur.qr.AgreementHelper
import app.blur.qr.BlurUtils
import app.cache.ThemeColors
import app.ui.base2.AppProvider
import app.data.cache.LocationRepository
import app.geo.LocationProvider
import app.fragment.navigation.FragmentNavigator
import app.geocode.model.GeocodeAddress
import app.image.loader.ImageLoader
import app.log2.Log2
import app.navigation2.ReaderHost
import app.notify.schedule.WorkScheduler
import app.permission.flow.AdLoader as StateChecks
import app.permission.flow.openScreen
import app.resource.ResourceHelper
import app.strings.builder.StringBuilderHelper as StringAppender
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.taskqueue.coroutines.TaskBase
import app.weather.icons.DisplayMode
import app.weather.icons.OnScrollListener
import app.weather.model.LocationInfo
import app.base.ui.common.core.util.NamedValue
import app.widget.viewmodel.OutlineStyle
import app.widget.viewmodel.WidgetViewModel
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import com.widget.app.ForegroundService as ForegroundKeepAliveService
import weatherapp.main.ui.home.page.header.view.ItemWeatherBinding as HeaderFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

abstract class BaseRefreshFragment<T> : BindingFragment<FragmentWeatherBinding>(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Resource id set by changeBackground. applyBlur reloads or decodes it, so it stays 0 until a
     * subclass calls changeBackground.
     */
    private var backgroundRes: Int = 0

    /**
     * Assigned in setupFragments. Reading it before observeData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerFragment: Fragment

    private var lastTick = -1L

    private val taskQueue by lazy {
        LifecycleTaskQueue(viewLifecycleOwner)
    }

    /**
     * The first onResume is skipped because setupViews has already started a location load during
     * view setup; only later resumes reload.
     */
    var firstResume = true
    /**
     * Makes refreshLocation run the keep-alive task and the view model's location check only on
     * its first successful pass.
     */
    var firstLoad = true

    /**
     * requireContext() throws IllegalStateException if execute runs while the fragment is
     * detached.
     */
    private val keepAliveTask: Runnable = object : TaskBase() {
        override fun execute() {
            ForegroundKeepAliveService.startForegroundNow(requireContext())
        }
    }

    /**
     * Called once, on first access of viewModel.
     */
    abstract fun createViewModel(): WidgetViewModel

    /**
     * Lazy, so a subclass's createViewModel runs after construction, on first use from
     * createHeaderFragment or the observers.
     */
    val viewModel: WidgetViewModel by lazy {
        createViewModel()
    }

    /**
     * Set on the first weather emission and never reset here.
     */
    var loaded = false
    var flagVisible = false
    /**
     * blurRunning and blurApplied latch applyBlur so each image swap happens once per crossing of
     * the 100 px threshold. Example scroll 20, 30, 150, 200, 50: 20 loads the plain image, 30
     * returns, 150 applies the effect, 200 returns, 50 loads the plain image again.
     */
    private var blurRunning = false
    private var blurApplied = false
    /**
     * titleVisible and titleHidden start false and become mutually exclusive after the first
     * MODE_C scroll event; they are posted with the fade progress.
     */
    var titleVisible = false
    var titleHidden = false

    /**
     * The stored id is what applyBlur uses later, so changing the background only through
     * setBackgroundResource elsewhere would leave applyBlur using the old image.
     */
    open fun changeBackground(resId: Int) {
        backgroundRes = resId
        binding.backgroundView.setBackgroundResource(resId)
    }

    /**
     * Returning MODE_A or MODE_B routes scroll events to applyBlur; MODE_C fades the title bar;
     * any other value makes onScroll do nothing.
     */
    open fun scrollMode(): Int {
        return MODE_C
    }

    open fun refreshSelected() {
        LocationRepository.markFirstLoad()
    }

    /**
     * Touches binding, so it must run after the view is bound. Type 1 makes the title bar fully
     * opaque from the start, and the MODE_C fade only runs for type 0, so that alpha stays at 1.
     */
    open fun createHeaderFragment(): Fragment {
        val type = displayType()
        if (type == 1) {
            binding.titleBar.alpha = 1.0f
        }
        return HeaderFragment(viewModel, type)
    }

    /**
     * The result is added into the R.id.ors container by setupFragments.
     */
    abstract fun createContentFragment(): Fragment

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWeatherBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentWeatherBinding.inflate(inflater, container, false)
    }


    /**
     * @param id View ID
     * @return [View]
     */
    override fun findCachedView(id: Int): View? {
        // viewCache comes from the base class. A miss is looked up in the current view and stored,
        // but null results are not cached, so a missing id is searched again on every call; it
        // returns null before the view exists.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        // Runs from onDestroyView so views from a destroyed hierarchy are never returned after the
        // view is recreated.
        viewCache.clear()
    }

    override fun onViewInitialized() {
        super.onViewInitialized()
        Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 44))
        setupViews()
        setupColorScheme()
        setupRefreshListener()
        setupScrollListener()
        // Only isConstant selections dispatch. value!! throws NullPointerException for a constant
        // with no value, and the cast throws ClassCastException if the value is not a
        // LocationInfo.
        LocationRepository.getSelectedLocationLiveData()
            .observe(viewLifecycleOwner) { selected ->
                if (selected.isConstant) {
                    dispatchLocation(this, selected.value!! as LocationInfo)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeData registers observers on viewLifecycleOwner, which is only available once the
        // view exists.
        observeData()
    }

    /**
     * Empty here; as an override it stays open, so subclasses can handle clicks.
     */
    override fun onClick(v: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun setupRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Without a usable selection, the spinner is stopped at once and a ConfirmDialogFragment is
     * shown only when the fragment manager holds no fragment under the looked-up tag. Otherwise
     * the spinner keeps running until handleRefreshState or the error branch of loadLocation stops
     * it.
     */
    override fun onRefresh() {
        val selected = LocationRepository.getSelectedLocationLiveData().value
        Log2.printLine(Base64Decryptor.decodeString(byteArrayOf(), 148) + selected)
        if (selected == null || !selected.isConstant) {
            binding.refreshLayout.setRefreshing(false)
            val fm = requireActivity().supportFragmentManager
            if (fm.findFragmentByTag(Base64Decryptor.decodeString(byteArrayOf(), 247)) == null) {
                val dialog = ConfirmDialogFragment()
                dialog.show(fm, StringDecoder.decodeString(byteArrayOf(), 123))
            }
            return
        }
        loadLocation(selected.value!! as LocationInfo)
    }

    private fun setupScrollListener() {
        binding.scrollView.setOnScrollEventListener(object : OnScrollListener {
            @SuppressLint("ResourceAsColor")
            override fun onScroll(oldScrollY: Int, scrollY: Int) {
                when (scrollMode()) {
                    MODE_A -> {
                        applyBlur(MODE_A, scrollY)
                    }

                    MODE_B -> {
                        applyBlur(MODE_B, scrollY)
                    }

                    MODE_C -> {
                        val type = displayType()
                        if (type == 0) {
                            // maxHeight is spacer.bottom integer-divided by 6. Example: bottom 600
                            // gives 100, so scrollY 40 gives alpha 0.4 with the title hidden, and
                            // scrollY 80 gives 0.8 with it visible. Below 6 px maxHeight is 0, and
                            // the float division yields Infinity, or NaN at scrollY 0.
                            val height = binding.spacer.bottom
                            val maxHeight = height / 6
                            val tag = Base64Decryptor.decodeString(byteArrayOf(), 213)
                            val builder = StringBuilder()
                            StringAppender.appendDecoded(byteArrayOf(), 110, builder, scrollY)
                            Log2.printLine(
                                tag,
                                builder.append(StringDecoder.decodeString(byteArrayOf(), 66))
                                    .append(maxHeight)
                                    .toString()
                            )
                            val progress = scrollY.toFloat() / maxHeight
                            binding.titleBar.alpha = progress
                            // The flags change only when progress crosses 0.5; a value of exactly
                            // 0.5 counts as hidden.
                            if (progress > 0.5f) {
                                if (!titleVisible) {
                                    titleVisible = true
                                    titleHidden = false
                                }
                            } else {
                                if (!titleHidden) {
                                    titleHidden = true
                                    titleVisible = false
                                }
                            }
                            // postValue may be called from any thread; values posted before the
                            // main thread delivers them collapse into the latest.
                            viewModel.widgetData.postValue(
                                OutlineStyle(
                                    progress,
                                    titleVisible,
                                    titleHidden
                                )
                            )
                        }
                    }
                }
            }

            @SuppressLint("ResourceAsColor")
            override fun onDisplayChanged(displayMode: DisplayMode) {
                // setValue must run on the main thread. The statusData observer in observeData
                // turns this mode into a header top margin.
                viewModel.statusData.value = displayMode
            }

        })
    }

    private fun setupColorScheme() {
        val application = AppProvider.getApplication()
        binding.refreshLayout.setColorSchemeColors(ThemeColors.getThemeColor(application))
    }

    /**
     * Starts the first location load from view setup; onResume skips its first call for this
     * reason.
     */
    fun setupViews() {
        Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 84))
        subscribeLocation()
        EventTracker.sendEvent54()
    }

    /**
     * Later resumes stop any leftover spinner and re-run reloadLocation inside the scope from
     * getFragmentScope.
     */
    override fun onResume() {
        super.onResume()
        Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 50) + firstResume)
        if (firstResume) {
            firstResume = false
            return
        }

        binding.refreshLayout.setRefreshing(false)
        getFragmentScope().launch {
            reloadLocation()
        }
    }

    /**
     * With an isConstant selection it reloads the weather for it; otherwise it asks the repository
     * for a location again through subscribeLocation.
     */
    fun reloadLocation() {
        val selected = LocationRepository.getSelectedLocationLiveData().value
        Log2.printLine(Base64Decryptor.decodeString(byteArrayOf(), 85) + (selected?.value as LocationInfo?))
        if (selected != null && selected.isConstant) {
            refreshLocation()
            return
        }
        Log2.printLine(Base64Decryptor.decodeString(byteArrayOf(), 30))
        subscribeLocation()
    }


    /**
     * doOnError calls onViewModelError before the error reaches the subscriber. The subscriber
     * only handles emitted locations, which go to onLocationLoaded.
     */
    fun subscribeLocation() {
        this.run {
            LocationRepository.loadLocationSingle()
                .toObservable()
                .doOnError {
                    onViewModelError(this, it)
                }
                .subscribe {
                    onLocationLoaded(this, it)
                }
        }
    }

    /**
     * Returns silently without an isConstant selection, so the spinner is left to the caller. The
     * one-time keep-alive start and location check run before the load.
     */
    fun refreshLocation() {
        val selected = LocationRepository.getSelectedLocationLiveData().value
        Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 116) + selected)
        if (selected == null || !selected.isConstant) {
            return
        }
        if (firstLoad) {
            firstLoad = false
            keepAliveTask.run()
            viewModel.checkLocation(requireContext())
        }
        loadLocation(selected.value!! as LocationInfo)
    }

    /**
     * When hosted by a BaseActivity, the stream passes through that activity's transformer first.
     * flatMap then resolves coordinates, and results are handled on the main thread. Errors,
     * including those thrown by mergeLocation, show a toast and stop the spinner; each emitted
     * location starts a weather load.
     */
    private fun loadLocation(location: LocationInfo) {
        this.run {
            val source = Observable.just(location)
            val host = activity as? BaseActivity
            (if (host != null) source.compose(host.obtainViewModelRef()) else source)
                .flatMap { viewLoc ->
                    createLocationFlow(location, viewLoc)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        ToastUtil.showToast(this, StringDecoder.decodeString(byteArrayOf(), 169))
                        viewModel.refreshingLive
                        binding.refreshLayout.setRefreshing(false)
                    },
                    onNext = { loc ->
                        viewModel.loadWeather(loc)
                        if (!loaded) {
                            loaded = true
                        }
                    }
                )
        }
    }

    /**
     * Posting waits until refreshLayout has been laid out, because attachFragmentWithHeight copies
     * its measured height.
     */
    private fun postSetup() {
        binding.refreshLayout.post {
            attachFragmentWithHeight(this)
        }
    }

    /**
     * The header fragment goes into R.id.rn4 and the content fragment into R.id.ors, both through
     * childFragmentManager, before any extra header is attached.
     */
    private fun setupFragments() {
        headerFragment = createHeaderFragment()
        val fm = childFragmentManager
        FragmentNavigator.addFragment(fm, headerFragment, R.id.rn4, StringDecoder.decodeString(byteArrayOf(), 181))
        FragmentNavigator.addFragment(
            childFragmentManager,
            createContentFragment(),
            R.id.ors,
            StringDecoder.decodeString(byteArrayOf(), 165)
        )
        attachHeaderFragment()
    }

    /**
     * Only runs when StateChecks.isOnline() is false. When ReaderHost returns a fragment, it is
     * added into headerContainer and the scroll view is marked ready; a null fragment is only
     * traced.
     */
    private fun attachHeaderFragment() {
        if (!StateChecks.isOnline()) {
            val fragment = ReaderHost.getInstance().createFragmentAt(
                MODE_ZERO,
                StringDecoder.decodeString(byteArrayOf(), 103)
            )
            if (fragment != null) {
                FragmentNavigator.addFragment(
                    childFragmentManager,
                    fragment,
                    binding.headerContainer.id,
                    Base64Decryptor.decodeString(byteArrayOf(), 21)
                )
                val layoutParams = binding.headerContainer.layoutParams
                binding.headerContainer.layoutParams = layoutParams
                binding.scrollView.setReady(true)
            } else {
                Log2.trace(StringDecoder.decodeString(byteArrayOf(), 155))
            }
        }
    }

    /**
     * LiveData observers fire only once the view lifecycle reaches STARTED, so showLoading below
     * always runs before the loading observer can call hideLoading.
     */
    private fun observeData() {
        setupFragments()
        postSetup()
        val selectedLocationLiveData =
            LocationRepository.getSelectedLocationLiveData()
        selectedLocationLiveData.observe(viewLifecycleOwner) {
            if (it.isConstant) {
                dispatchLocation(this, it.value!! as LocationInfo)
            }
        }
        viewModel.forecastData.observe(viewLifecycleOwner) {
            handleRefreshState(this, it)
        }
        val loading = viewModel.loading
        loading.observe(viewLifecycleOwner) {
            // Resetting loading to false makes the hide run once per true value instead of again
            // on every re-delivery.
            if (it) {
                binding.scrollView.hideLoading()
                viewModel.loading.value = false
            }
        }
        binding.scrollView.showLoading()
        // NORMAL sets the header's top margin to 0. EXPANDED sets it to topBar plus bottomBar
        // height, for example 56 + 48 = 104 px. Any other mode leaves the layout unchanged. The
        // casts assume headerContainer sits in a LinearLayout.
        viewModel?.statusData?.observe(viewLifecycleOwner) { displayMode ->
            val params: LinearLayout.LayoutParams
            val margin: Int
            when (displayMode) {
                DisplayMode.NORMAL -> {
                    params = binding.headerContainer.layoutParams as LinearLayout.LayoutParams
                    margin = 0
                }

                DisplayMode.EXPANDED -> {
                    val title = binding.topBar.height
                    margin = title + binding.bottomBar.height
                    params = binding.headerContainer.layoutParams as LinearLayout.LayoutParams
                }

                else -> return@observe
            }
            params.topMargin = margin
            binding.headerContainer.layoutParams = params
        }
    }

    /**
     * Below 100 px of scroll it reloads the plain resource. At 100 px or more it decodes
     * backgroundRes into a mutable ARGB_8888 copy, which needs changeBackground to have set a
     * decodable bitmap resource. It then blurs the copy for MODE_A or builds a rounded drawable
     * for MODE_B. Other modes set the latch but load nothing.
     */
    fun applyBlur(mode: Int, scrollY: Int) {
        when {
            scrollY < 100 -> {
                Log2.printLine(
                    StringDecoder.decodeString(byteArrayOf(), 98),
                    Base64Decryptor.decodeString(byteArrayOf(), 145) + blurRunning +
                        Base64Decryptor.decodeString(byteArrayOf(), 152) + blurApplied +
                        Base64Decryptor.decodeString(byteArrayOf(), 216)
                )
                if (!blurRunning) {
                    blurRunning = true
                    blurApplied = false
                } else {
                    return
                }
                ImageLoader.with(binding.backgroundView)
                    .load(backgroundRes)
                    .into(binding.backgroundView)
            }

            else -> {
                Log2.printLine(
                    Base64Decryptor.decodeString(byteArrayOf(), 37),
                    Base64Decryptor.decodeString(byteArrayOf(), 217) + blurRunning +
                        Base64Decryptor.decodeString(byteArrayOf(), 65) + blurApplied +
                        StringDecoder.decodeString(byteArrayOf(), 204)
                )
                blurRunning = false
                if (!blurApplied) {
                    blurApplied = true
                } else {
                    return
                }
                val unwrap =
                    BitmapFactory.decodeResource(resources, backgroundRes).copy(Bitmap.Config.ARGB_8888, true)
                when (mode) {
                    MODE_A -> {
                        // The radius is read from a string resource; toFloat throws
                        // NumberFormatException if the text is not a number.
                        val radius =
                            ResourceHelper.getString3(R.string.ods).toFloat()
                        ImageLoader.with(binding.backgroundView)
                            .withBlurred(BlurUtils.blur(requireContext(), unwrap, radius))
                            .into(binding.backgroundView)
                    }

                    MODE_B -> {
                        ImageLoader.with(binding.backgroundView)
                            .withRounded(
                                BlurUtils.roundedDrawable(
                                    requireContext(), unwrap,
                                    ResourceHelper.getColor(R.color.om8)
                                )
                            )
                            .into(binding.backgroundView)
                    }
                }
            }
        }
    }


    /**
     * 0 enables the MODE_C title fade; 1 makes createHeaderFragment show the title bar fully
     * opaque.
     */
    open fun displayType(): Int {
        return 0
    }

    /**
     * Helpers take the fragment explicitly as self, so they can reach its binding and managers
     * from static code.
     */
    companion object {

        // Scroll modes: MODE_A and MODE_B blur the background, MODE_C fades the title bar
        const val MODE_A = 0x7B
        const val MODE_B = 0x7C
        const val MODE_C = 0x7D
        const val MODE_ONE = 0x01
        /**
         * Passed as the first argument to ReaderHost.createFragmentAt in both header-attach paths.
         */
        const val MODE_ZERO = 0x00


        private const val DELAY_MS = 10000L

        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 50)

        /**
         * A location that already has coordinates is emitted unchanged. Otherwise
         * original.areaCode is geocoded and the result is merged into viewLocation. Without a
         * BaseActivity host, viewLocation is the same object as original.
         */
        private fun createLocationFlow(
            original: LocationInfo,
            viewLocation: LocationInfo
        ): ObservableSource<LocationInfo> {
            if (viewLocation.hasCoordinates()) {
                return Observable.just(viewLocation)
            }
            Log2.printLine(Base64Decryptor.decodeString(byteArrayOf(), 198) + original)
            return LocationProvider.observeTag(original.areaCode)
                .map { result ->
                    mergeLocation(viewLocation, original, result)
                }
                .toObservable()
        }

        /**
         * A non-null location only logs. A null one hands AgreementHelper.checkAgreement a
         * callback that stores a preference and opens a screen.
         */
        private fun onLocationLoaded(self: BaseRefreshFragment<*>, location: LocationInfo?) {
            Log2.printLine(
                StringDecoder.decodeString(byteArrayOf(), 101) + (self.findCachedView(R.id.qvc) as TextView?)
            )
            if (location == null) {
                AgreementHelper.checkAgreement(self.childFragmentManager) {
                    PreferenceStore.getInstance().set(
                        StringDecoder.decodeString(byteArrayOf(), 120),
                        StringDecoder.decodeString(byteArrayOf(), 156)
                    )
                    openScreen(self.requireContext(), Base64Decryptor.decodeString(byteArrayOf(), 56))
                }
            }
        }

        /**
         * Public entry to the private loadLocation, used by both selected-location observers.
         */
        fun dispatchLocation(self: BaseRefreshFragment<*>, location: LocationInfo) {
            self.loadLocation(location)
        }

        /**
         * Every forecast emission stops the spinner. isConstant values also schedule retry work
         * through WorkScheduler with the argument 1L.
         */
        private fun handleRefreshState(
            self: BaseRefreshFragment<*>,
            value: NamedValue<*>
        ) {
            self.binding.refreshLayout.setRefreshing(false)
            if (value.isConstant) {
                WorkScheduler.scheduleRetryWork(
                    self.requireContext(),
                    1L
                )
            } else if (!value.isFixed) {
                value.value
            }
        }

        /**
         * Like attachHeaderFragment, but it also sizes headerContainer to refreshLayout's measured
         * height, so it must run after layout; postSetup posts it for that reason.
         */
        private fun attachFragmentWithHeight(self: BaseRefreshFragment<*>) {
            if (!StateChecks.isOnline()) {
                val fragment = ReaderHost.getInstance().createFragmentAt(
                    MODE_ZERO,
                    Base64Decryptor.decodeString(byteArrayOf(), 47)
                )
                if (fragment != null) {
                    FragmentNavigator.addFragment(
                        self.childFragmentManager,
                        fragment,
                        self.binding.headerContainer.id,
                        Base64Decryptor.decodeString(byteArrayOf(), 65)
                    )
                    val layoutParams = self.binding.headerContainer.layoutParams
                    layoutParams.height = self.binding.refreshLayout.height
                    self.binding.headerContainer.layoutParams = layoutParams
                    self.binding.scrollView.setReady(true)
                } else {
                    Log2.trace(Base64Decryptor.decodeString(byteArrayOf(), 42))
                }
            }
        }

        /**
         * Reached through doOnError in subscribeLocation; it reacts by registering the same
         * agreement callback shape as onLocationLoaded.
         */
        private fun onViewModelError(self: BaseRefreshFragment<*>, error: Throwable) {
            Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 207) + error)
            AgreementHelper.checkAgreement(self.childFragmentManager) {
                PreferenceStore.getInstance().set(
                    StringDecoder.decodeString(byteArrayOf(), 206),
                    Base64Decryptor.decodeString(byteArrayOf(), 189)
                )
                openScreen(self.requireContext(), StringDecoder.decodeString(byteArrayOf(), 82))
            }
        }

        /**
         * Mutates and returns location. On isConstant it writes latLng.y as latitude and xValue as
         * longitude as strings; a null address or latLng stores the text "null". Any other result
         * throws RuntimeException inside map, which reaches the onError branch of loadLocation.
         */
        private fun mergeLocation(
            location: LocationInfo,
            requested: LocationInfo,
            dm: NamedValue<*>
        ): LocationInfo {
            if (dm.isConstant) {
                val geocodeAddress = dm.value as GeocodeAddress?
                location.latitude = geocodeAddress?.latLng?.y.toString()
                location.longitude = geocodeAddress?.latLng?.xValue.toString()
                Log2.printLine(
                    StringDecoder.decodeString(byteArrayOf(), 37) + requested +
                        StringDecoder.decodeString(byteArrayOf(), 28) + location.address +
                        StringDecoder.decodeString(byteArrayOf(), 138) + location.changed
                )
                return location
            } else {
                // isFixed only selects which exception message is used; both branches throw.
                if (dm.isFixed) {
                    throw RuntimeException(
                        StringDecoder.decodeString(byteArrayOf(), 234) + dm
                    )
                }
                throw RuntimeException(
                    StringDecoder.decodeString(byteArrayOf(), 96) + dm
                )
            }
        }
    }
}
