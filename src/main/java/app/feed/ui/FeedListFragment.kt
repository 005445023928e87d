/*
 * Shows a paged list of sections in a pull-to-refresh recycler, with loading done by a PageLoader
 * taken from an activity-scoped ListViewModel. A refresh or load-more gesture calls loadPage on
 * that loader. Results come back on two LiveData streams observed in loadData: pageLiveData for
 * the first page and fallbackLiveData for later pages. First pages replace the adapter contents
 * after insertAds and later pages are appended. An empty or failed first load with nothing on
 * screen reveals a clickable placeholder that retries, and ModuleDispatcher is notified before
 * each request and after each result.
 */
package app.feed.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ads.cpu.feed.MenuEntry
import ads.cpu.feed.Section
import app.auth.model.NewsTab as AdDislikeListener
import app.auth.session.TokenStore
import app.binding.layout.RefreshListBinding
import app.state.TaggedValue
import app.common.util.ThemeColors
import app.items.viewmodel.ListViewModel
import app.items.viewmodel.ViewModelFactory
import app.lifecycle.dispatch.ModuleDispatcher
import app.lifecycle.dispatch.TileBinder
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.ui.base.binding.BindingFragment
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class FeedListFragment: BindingFragment<RefreshListBinding, ListViewModel>() {
    /**
     * Set from the arguments in initViews, falling back to an empty string; the adapter's action
     * binding captures it when the adapter is first created.
     */
    private var sourceId = ""
    private var args: AdDislikeListener? = null
    /**
     * Cached once by getRepository so every call works on the same loader and the same LiveData.
     */
    private var repository: PageLoader? = null

    /**
     * Built lazily on first access so requireActivity and viewLifecycleOwner are available, and
     * the click and action handlers are bound only once.
     */
    private val adapterLazy = lazy {
        XMultiTypeAdapter().apply {
            TileBinder.bindClickHandlers(requireActivity(), this)
            TileBinder.bindActions(requireActivity(), viewLifecycleOwner, this, sourceId)
        }
    }

    override fun getLayoutId():Int{
        return R.layout.c47
    }

    /**
     * Scoped to the activity, so fragments in that activity share one ListViewModel; per-fragment
     * state comes from getDetailModel(args).
     */
    override fun createViewModel(): ListViewModel{
        return ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        )
        .get(ListViewModel::class.java)
    }

    override fun initViews(){
        sourceId =
            arguments?.getString(StringDecoder.decode(byteArrayOf(), 1), "") ?: ""
        args = arguments?.getParcelable(StringDecoder.decode(byteArrayOf(), 232))
        Log2.log(
            TokenStore.instance,
            StringDecoder.decode(byteArrayOf(), 198),
            StringDecoder.decode(byteArrayOf(), 253) + this
        )
        // Requests automatically only when no first page has been delivered; otherwise the
        // observer added in loadData receives the current value that LiveData already holds.
        if (getRepository().pageLiveData.value == null) {
            startRefresh()
        }
    }

    override fun bindListeners(){
        // The placeholder stays hidden until a first-page load ends with nothing to show.
        binding.contentBinding.rootLayout.visibility = View.GONE
        with(binding.refreshLayout) {
            setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeColors.getThemeColorResId(requireContext())
                )
            )
        }

        with(binding.recyclerView) {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
        }

        binding.refreshLayout.setOnRefreshListener {
            startRefresh()
        }
        binding.refreshLayout.setOnLoadListener {
            loadNextPage()
        }
        // Tapping the placeholder retries the first page.
        binding.contentBinding.rootLayout.setOnClickListener {
            startRefresh()
        }
    }

    override fun loadData(){
        getRepository().pageLiveData
            .observe(viewLifecycleOwner, Observer {
                handleFirstPage(it)
            })

        getRepository().fallbackLiveData
            .observe(viewLifecycleOwner, Observer {
                handleNextPage(it)
            })
    }

    /**
     * args must already be read when this first runs, because the loader is created from it once
     * and then cached.
     */
    private fun getRepository(): PageLoader {
        return repository
            ?: viewModel.getDetailModel(args).also {
                repository = it
            }
    }

    private fun getListAdapter(): XMultiTypeAdapter {
        return adapterLazy.value
    }

    private fun showItems(list: List<Any>) {
        Log2.log(
            TokenStore.instance,
            StringDecoder.decode(byteArrayOf(), 62),
            StringDecoder.decode(byteArrayOf(), 237)
        )
        // The adapter is attached only when the first non-empty page arrives, which is also when
        // the lazy adapter gets created.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = getListAdapter()
        }
        // Release what the current entries hold before the list is replaced
        getListAdapter().realList.filterIsInstance<MenuEntry>()
            .mapNotNull { it.holder }
            .forEach { it.close() }
        // The flag passed to insertAds is true for a replacing first page here and false for
        // appended pages in appendItems.
        getListAdapter().setList(
            getRepository().insertAds(
                requireContext(),
                true,
                list
            )
        )
    }

    private fun appendItems(list: List<Any>?) {
        Log2.log(
            TokenStore.instance,
            StringDecoder.decode(byteArrayOf(), 204),
            StringDecoder.decode(byteArrayOf(), 182)
        )
        // A null or empty page switches load-more to NO_MORE; any non-empty page sets NORMAL so
        // later loads can continue.
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            getListAdapter().addList(
                getRepository().insertAds(
                    requireContext(),
                    false,
                    list
                )
            )
        }
    }

    private fun startRefresh() {
        ModuleDispatcher
            .dispatchFlags(sourceId, 1, true)
        binding.contentBinding.rootLayout.visibility = View.GONE
        // Swipe gestures already show the spinner, so this matters for starts from initViews or
        // from the placeholder.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        getRepository().loadPage(sourceId, true, args)
    }

    private fun loadNextPage() {
        ModuleDispatcher
            .dispatchFlags(sourceId, 1, false)
        getRepository().loadPage(sourceId, false, args)
    }

    private fun handleFirstPage(data: TaggedValue<Section>) {
        binding.refreshLayout.isRefreshing = false
        // isDefaultId picks the success branch; in both branches the placeholder appears only when
        // the adapter is empty, so a failed refresh leaves earlier items visible.
        if (data.isDefaultId()) {
            val items = data.value?.items
            data.value?.label = sourceId
            if (items.isNullOrEmpty()) {
                if (getListAdapter().realList.isEmpty()) {
                    binding.contentBinding.rootLayout.visibility = View.VISIBLE
                }
            } else {
                showItems(TileBinder.moveDefaultToFront(items))
            }
        } else {
            Log2.log(
                TokenStore.instance,
                Base64Decryptor.decrypt(byteArrayOf(), 46),
                Base64Decryptor.decrypt(byteArrayOf(), 192) + data.name + StringDecoder.decode(byteArrayOf(), 71) + data.id
            )
            if (getListAdapter().realList.isEmpty()) {
                binding.contentBinding.rootLayout.visibility = View.VISIBLE
            }
        }
        // Reports the first-page result along with whether the load succeeded.
        ModuleDispatcher
            .dispatchOptions(sourceId, 1, true, data.isDefaultId())
    }

    private fun handleNextPage(data: TaggedValue<Section>) {
        // isDefaultId is not checked here: any items carried by the value are appended, and
        // success is only passed on to dispatchOptions.
        data.value?.label = sourceId
        appendItems(data.value?.items)
        ModuleDispatcher
            .dispatchOptions(sourceId, 1, false, data.isDefaultId())
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 75)

        /**
         * initViews reads sourceId and args back from this bundle, and args is left out entirely
         * when it is null.
         */
        fun newInstance(sourceId: String, args: AdDislikeListener? = null): FeedListFragment {
            val fragment = FeedListFragment()
            val bundle = Bundle().apply {
                putString(Base64Decryptor.decrypt(byteArrayOf(), 102), sourceId)
                args?.let {
                    putParcelable(Base64Decryptor.decrypt(byteArrayOf(), 113), it)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
