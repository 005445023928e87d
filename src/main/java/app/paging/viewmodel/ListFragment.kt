/*
 * Shows a swipe-refreshable, pageable list of sections in a RecyclerView, driven by PageViewModel.
 * initViews reads the fragment arguments and starts the first search with the refresh spinner
 * already on. loadData observes two LiveData streams: full-list refreshes replace the adapter's
 * rows, and page results either append rows or mark that there is no more data. The empty-state
 * layout appears only when a refresh brings nothing and the adapter holds nothing, and each load
 * and result is reported to ModuleDispatcher with the view model's category and the value 2.
 */
package app.paging.viewmodel

import ads.cpu.feed.MenuEntry
import ads.cpu.feed.Section
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.session.TokenStore
import app.binding.layout.StatusHeaderBinding
import app.common.util.StatusBarHelper
import app.common.util.ThemeColors
import app.lifecycle.dispatch.ModuleDispatcher
import app.lifecycle.dispatch.TileBinder
import app.log.logWith
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import app.ui.base.binding.BindingFragment
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class ListFragment : BindingFragment<StatusHeaderBinding,PageViewModel>() {

    /**
     * Built lazily on first use, after the view and view model exist. Before that, requireActivity
     * or viewLifecycleOwner would throw. Click handlers and actions are bound once, to whatever
     * category the view model holds at that moment.
     */
    private val adapter by lazy {
        XMultiTypeAdapter().also {
            TileBinder.bindClickHandlers(requireActivity(), it)
            TileBinder.bindActions(requireActivity(), viewLifecycleOwner, it, viewModel.category)
        }
    }

    override fun loadData() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are not stacked up when the view is recreated.
        viewModel.refreshLiveData.observe(viewLifecycleOwner, Observer { dispatchListResult(it) })
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner, Observer { dispatchPageResult(it) })
    }

    override fun getLayoutId(): Int = R.layout.vi_

    override fun createViewModel(): PageViewModel {
        return ViewModelProvider(this, PageViewModelFactory()).get(PageViewModel::class.java)
    }

    override fun initViews() {
        val category = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), 109), "") ?: ""
        val retryLabel = arguments?.getString(ARG_KEY_1, "") ?: ""
        binding.emptyText.text = retryLabel
        // The spinner is turned on before the search so the user sees loading until
        // handleListResult clears it.
        binding.refreshLayout.isRefreshing = true
        viewModel.search(category, retryLabel)
    }

    override fun bindListeners() {
        activity?.window?.let { StatusBarHelper.setTransparentStatusBar(it) }

        // The empty-state layout starts hidden. Tapping it runs the same refresh as a swipe.
        binding.contentBinding.rootLayout.visibility = View.GONE

        binding.imageView.setOnClickListener { dispatchRetryClick() }

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeColors.getThemeColorResId(requireContext())
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        binding.refreshLayout.setOnRefreshListener { dispatchRefresh() }
        binding.refreshLayout.setOnLoadListener { dispatchLoadMore() }
        binding.contentBinding.rootLayout.setOnClickListener { dispatchRefresh() }
    }

    private fun loadMore() {
        ModuleDispatcher.dispatchFlags(viewModel.category, 2, false)
        viewModel.fetch(false)
    }

    private fun showLoading() {
        ModuleDispatcher.dispatchFlags(viewModel.category, 2, true)
        binding.contentBinding.rootLayout.visibility = View.GONE
        // This guard skips re-setting the spinner when the swipe gesture has already turned it on.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        // Passing true asks for a fresh first page, while loadMore passes false to ask for the
        // next page.
        viewModel.fetch(true)
    }

    private fun handleListResult(it: TaggedValue<Section>) {
        // The spinner is cleared for every refresh result, whether or not it carries data.
        binding.refreshLayout.isRefreshing = false

        // Only a result with the default id is shown as data. Any other result is logged with its
        // id and name and can at most reveal the empty state.
        if (it.isDefaultId()) {
            it.value?.label = viewModel.category
            val items = it.value?.items
            if (!items.isNullOrEmpty()) {
                showItems(TileBinder.moveDefaultToFront(items))
            } else {
                // If a refresh returns no items while rows are already shown, the old rows stay
                // and no empty state appears.
                if (adapter.realList.isEmpty()) {
                    binding.contentBinding.rootLayout.visibility = View.VISIBLE
                }
            }
        } else {
            TokenStore.logWith(
                StringDecoder.decodeString(byteArrayOf(), 230),
                Base64Decryptor.decodeString(byteArrayOf(), 191) + it.id + Base64Decryptor.decodeString(
                    byteArrayOf(),
                    158
                ) + it.name
            )

            if (adapter.realList.isEmpty()) {
                binding.contentBinding.rootLayout.visibility = View.VISIBLE
            }
        }
        // The last argument tells the dispatcher whether this refresh had the default id.
        ModuleDispatcher.dispatchOptions(viewModel.category, 2, true, it.isDefaultId())

    }

    /**
     * Page results append rather than replace. A null or empty items list sets NO_MORE and leaves
     * the adapter unchanged. Three items set NORMAL and append whatever fillPlaceholders(false,
     * items) returns.
     */
    private fun handlePageResult(it: TaggedValue<Section>) {
        it.value?.label = viewModel.category
        updateLoadState(it.value?.items)
        ModuleDispatcher.dispatchOptions(viewModel.category, 2, false, it.isDefaultId())
    }

    private fun showItems(items: List<Any>) {
        TokenStore.logWith(
            StringDecoder.decodeString(byteArrayOf(), 60),
            StringDecoder.decodeString(byteArrayOf(), 173)
        )
        // The adapter is attached to the RecyclerView only when a refresh first has rows to show.
        if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
        // Any MenuEntry rows about to be replaced have their holder closed before setList drops
        // them.
        adapter.realList.forEach {
            if (it is MenuEntry) it.holder?.close()
        }

        adapter.setList(viewModel.fillPlaceholders(true, items))
    }

    private fun updateLoadState(items: List<Any>?) {
        TokenStore.logWith(
            Base64Decryptor.decodeString(byteArrayOf(), 53),
            StringDecoder.decodeString(byteArrayOf(), 234)
        )
        if (items.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.addList(viewModel.fillPlaceholders(false, items))
        }
    }

    private fun dispatchRetryClick() {
        // The retry icon closes the host activity rather than reloading.
        finishActivity()
    }

    private fun dispatchLoadMore() {
        loadMore()
    }

    private fun dispatchRefresh() {
        showLoading()
    }

    private fun dispatchPageResult(it: TaggedValue<Section>) {
        handlePageResult(it)
    }

    private fun dispatchListResult(it: TaggedValue<Section>) {
        handleListResult(it)
    }

    companion object {
        private val ARG_KEY_1: String = Base64Decryptor.decodeString(byteArrayOf(), 10)
        private val ARG_KEY_2: String = Base64Decryptor.decodeString(byteArrayOf(), 151)

        /**
         * Values are put only when name is non-null. With a null name the bundle is empty, so
         * initViews falls back to "" for both the category and the label.
         */
        fun newInstance(retryTitle: String, name: String?): ListFragment {
            val bundle = Bundle()
            if (name != null) {
                bundle.putString(
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        152
                    ), retryTitle
                )
                bundle.putString(StringDecoder.decodeString(byteArrayOf(), 58), name)
            }
            val general = ListFragment()
            general.arguments = bundle
            return general
        }
    }
}
