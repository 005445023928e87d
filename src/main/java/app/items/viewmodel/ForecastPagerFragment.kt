/*
 * Shows a tabbed pager of news pages for one city key. initViews reads the page index and key from
 * the arguments, notifies ModuleDispatcher and asks ListViewModel to load items while a progress
 * bar is shown. loadData observes itemsLiveData, and handleResult either passes the pages to
 * PagesAdapter and labels the tabs, or reveals a clickable layout that retries the load. Each
 * pager page is a FeedListFragment built from the shared cityKey and one NewsTab. Create, resume
 * and destroy events go to ModuleDispatcher with that same key.
 */
package app.items.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.auth.session.TokenStore
import app.auth.model.NewsTab
import app.binding.layout.MainLayoutBinding as BaseForecastBinding
import app.config2.SessionManager
import app.feed.ui.FeedListFragment
import app.lifecycle.dispatch.ModuleDispatcher
import app.lifecycle.dispatch.TileBinder
import app.navigation2.ReaderConfig
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import app.ui.base.binding.BindingFragment
import com.veldedex.weather.R
import com.google.android.material.tabs.TabLayout
import com.qds.h.StringDecoder

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class ForecastPagerFragment : BindingFragment<BaseForecastBinding, ListViewModel>() {

    companion object Factory {
        @JvmField
        val TAG = StringDecoder.decryptStringSDK(byteArrayOf(), 58)
        private val TAG2 = StringDecoder.decryptStringSDK(byteArrayOf(), 95)
        private val TAG3 = Base64Decryptor.decrypt(byteArrayOf(), 24)

        /**
         * Packs the page index and city into the arguments bundle before the fragment is attached.
         */
        fun newInstance(pageIndex: Int, city: String): ForecastPagerFragment {
            val args = Bundle()
            args.putInt(Base64Decryptor.decrypt(byteArrayOf(), 42), pageIndex)
            args.putString(Base64Decryptor.decrypt(byteArrayOf(), 176), city)
            val frag = ForecastPagerFragment()
            frag.arguments = args
            return frag
        }
    }

    /**
     * Because the provider is scoped to this fragment, it returns the same ListViewModel across
     * configuration changes while the fragment is alive.
     */
    override fun createViewModel(): ListViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(ListViewModel::class.java)
    }

    // Лениво создаем адаптер для ViewPager
    private val pagerAdapter: PagesAdapter by lazy { PagesAdapter(childFragmentManager) }

    // Индекс страницы из аргументов
    private var position = -1
    // Строковый ключ из аргументов
    private var cityKey = ""

    /**
     * position keeps its initial -1 until initViews runs. Only the fragment whose position equals
     * ReaderConfig's current page starts the session refresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ModuleDispatcher.instance.dispatchDestroy(cityKey)

        if (position == ReaderConfig.instance.currentPage) {
            // Для текущей страницы запускаем обновление сессии
            SessionManager.instance.refreshWithCallback()
        }
    }

    override fun getLayoutId(): Int = R.layout.uub

    override fun initViews() {
        // Получаем позицию и ключ из аргументов
        position = arguments?.getInt(StringDecoder.decryptStringSDK(byteArrayOf(), 143)) ?: 0
        cityKey = arguments?.getString(StringDecoder.decryptStringSDK(byteArrayOf(), 179), "") ?: ""

        // Сообщаем модулям о создании
        ModuleDispatcher.instance.dispatchCreate(cityKey)

        loadPages()
    }

    private fun loadPages() {
        TokenStore.debug(
            Base64Decryptor.decrypt(byteArrayOf(), 190),
            StringDecoder.decryptStringSDK(byteArrayOf(), 114) + this
        )
        // The progress bar is shown and the retry layout hidden until handleResult runs. The retry
        // layout's click listener calls this method again.
        binding.progressBar.visibility = View.VISIBLE
        binding.contentBinding.rootLayout.visibility = View.GONE
        viewModel.loadItems(position)
    }

    override fun onResume() {
        super.onResume()
        ModuleDispatcher.instance.dispatchResume(cityKey)
    }

    override fun loadData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not gather duplicate observers.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer {
            handleResult(it)
        })
    }

    override fun bindListeners() {
        binding.tabLayout.addOnTabSelectedListener(PageTabSelectedListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.contentBinding.rootLayout.setOnClickListener { loadPages() }
    }

    /**
     * Pages are shown only when the result has the default id and a non-empty list. Otherwise the
     * retry layout appears only if no pages were shown before. For example, an error after three
     * tabs loaded leaves those three tabs in place and only hides the progress bar.
     */
    private fun handleResult(result: TaggedValue<List<NewsTab>>) {
        binding.progressBar.visibility = View.GONE
        if (result.isDefaultId() && !result.value.isNullOrEmpty()) {
            showPages(result.value!!)
        } else if (pagerAdapter.getPages().isNullOrEmpty()) {
            binding.contentBinding.rootLayout.visibility = View.VISIBLE
        }
    }

    private fun showPages(pages: List<NewsTab>) {
        // The adapter is attached on the first successful result, so the pager stays empty until
        // then.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagerAdapter
        }
        pagerAdapter.setPages(pages)
        // Titles are set after setPages because notifyDataSetChanged makes the TabLayout linked by
        // setupWithViewPager rebuild its tabs, which discards earlier labels.
        addTabTitles()
    }

    private fun addTabTitles() {
        // Tabs are matched to pages by index, and each tab gets the page text and a custom label
        // view from TileBinder.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val page = pagerAdapter.getPages()?.get(i) ?: continue
            tab.text = page.text
            tab.customView = TileBinder.createLabel(requireContext(), page)
        }
    }

    class PageTabSelectedListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab returns early and leaves the current item unchanged.
            viewPager.currentItem = tab?.position ?: return
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    inner class PagesAdapter constructor(
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var pages: List<NewsTab>? = null

        override fun getItem(index: Int): Fragment {
            val page = pages?.get(index)
            // Every page fragment shares the host's cityKey, which the inner adapter reads
            // straight from the fragment.
            return FeedListFragment.newInstance(cityKey, page)
        }

        override fun getCount(): Int = pages?.size ?: 0

        fun setPages(pages: List<NewsTab>?) {
            this.pages = pages
            // notifyDataSetChanged makes the pager query getCount again and rebuild its pages.
            notifyDataSetChanged()
        }

        fun getPages(): List<NewsTab>? = pages
    }
}
