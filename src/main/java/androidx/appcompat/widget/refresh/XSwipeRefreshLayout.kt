package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh plus load-more: when the list inside is scrolled to its end while the state is
 * [LoadState.NORMAL], the load listener is called once, until the page sets the state again.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    fun interface OnLoadListener {
        fun onLoad()
    }

    private var loadListener: OnLoadListener? = null

    var loadState: LoadState = LoadState.NORMAL
        private set

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setOnLoadListener(listener: OnLoadListener?) {
        loadListener = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    fun loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing) return
        val listener = loadListener ?: return
        loadState = LoadState.LOADING
        listener.onLoad()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RecyclerView) child.addOnScrollListener(scrollListener)
    }
}
