package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as BaseRecyclerAdapter
import app.state.BooleanConsumer as ResultConsumer
import ads.manager.core.AdManager
import app.binding2.Binding
import app.network.request.DownloadRequest
import ad.host.view.GroupHost
import ad.host.view.forGroup
import ads.cpu.feed.MenuEntry
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * Adapter whose rows are FrameLayout containers for ads
 *
 * Each entry loads its ad once and keeps the returned host,
 * which is reused on later binds
 */
class ForecastAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: ResultConsumer<Binding<DownloadRequest>>
) : BaseRecyclerAdapter<MenuEntry, ForecastAdapter.ContainerViewHolder>() {

    /**
     * Creates new ViewHolder containing FrameLayout container for ad content
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ContainerViewHolder {
        // Create FrameLayout container for ad content
        val container = FrameLayout(parent.context).apply {
            id = R.id.sdb
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ContainerViewHolder(container)
    }

    /**
     * Binds entry to ViewHolder, loads ad if needed
     *
     * Checks if ad already loaded for this entry
     * If not, creates new ad loading request
     * Otherwise reuses existing ad host
     */
    override fun onBindViewHolder(holder: ContainerViewHolder, item: MenuEntry) {
        val adHost = item.holder
        if (adHost == null) {
            // Create ad loading request with configuration
            val downloadRequest = DownloadRequest(
                item.name,
                lifecycleOwner,
                item.left
            ).apply {
                cacheConfig = item.right
            }

            // Load ad and store holder reference
            item.holder = AdManager.getInstance().loadAd(
                downloadRequest,
                holder.binder,
                listener
            )
        } else {
            // Reuse existing ad host
            adHost.handleHost(holder.binder)
        }
    }

    /**
     * ViewHolder wrapping the FrameLayout container
     * and the GroupHost created for it
     */
    class ContainerViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        val binder: GroupHost = forGroup(container)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 133)
    }
}
