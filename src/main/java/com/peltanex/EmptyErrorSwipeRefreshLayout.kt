/*
 * Extends SwipeRefreshLayout so it can show an inflated "empty" or "error" status view as an extra
 * child. The status view sits centered horizontally below the top padding. Init reads six styled
 * attributes for the two layouts, icons and texts, and gives both views one click listener that
 * forwards to onReloadingListener. showEmptyView and showErrorView detach both status views and
 * then add one. A setRefreshing call made outside state restore detaches them again. onMeasure and
 * onLayout run the superclass pass first, then measure and place only the status views.
 */
package com.peltanex

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.toast.ViewUtil
import com.veldedex.weather.R
import getPrecipitations.BridgeCallback.LaunchHost.OnReloadingListener

open class EmptyErrorSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {
    var emptyView: StatusViewHolder
    var errorView: StatusViewHolder

    private val clickListener: OnClickListener

    // Set while the saved state is restored so that the status views are left alone.
    private var restoringState: Boolean = false

    var onReloadingListener: OnReloadingListener? = null

    init {
        // The indices read below follow this array's order: 0 empty icon, 1 empty layout, 2 empty
        // text, 3 error icon, 4 error layout, 5 error text.
        val attrs_id = intArrayOf(R.attr.coe, R.attr.btd, R.attr.tcm,
            R.attr.x4g, R.attr.e_a, R.attr.dhy)
        val ta = context.obtainStyledAttributes(attrs, attrs_id,
            R.attr.cq_, 0)
        // Both layouts fall back to R.layout.xdo, so with no attributes the two holders wrap
        // separate instances of the same layout.
        val emptyViewId = ta.getResourceId(1, R.layout.xdo)
        val errorViewId = ta.getResourceId(4, R.layout.xdo)

        val layoutInflater = LayoutInflater.from(context)

        // Passing this as root with attachToRoot false gives the view params from
        // generateLayoutParams(attrs), which are ContentLayoutParams, without adding it yet.
        val ev = layoutInflater.inflate(emptyViewId, this, false)
        emptyView = StatusViewHolder(ev)

        val errv = layoutInflater.inflate(errorViewId, this, false)
        errorView = StatusViewHolder(errv)

        // One listener serves both views; onStatusClick tells them apart by identity.
        clickListener = OnClickListener { v -> onStatusClick(this, v) }
        emptyView.view.setOnClickListener(clickListener)
        errorView.view.setOnClickListener(clickListener)

        // A zero icon id or null or empty text keeps whatever the inflated layout already shows.
        val emptyIconId = ta.getResourceId(0, 0)
        if (emptyIconId != 0) {
            emptyView.icon?.setImageResource(emptyIconId)
        }
        val emptyText = ta.getText(2)
        if (emptyText != null && emptyText.isNotEmpty()) {
            emptyView.textView?.text = emptyText
        }
        val errorIconId = ta.getResourceId(3, 0)
        if (errorIconId != 0) {
            errorView.icon?.setImageResource(errorIconId)
        }
        val errorText = ta.getText(5)
        if (errorText != null && errorText.isNotEmpty()) {
            errorView.textView?.text = errorText
        }
        ta.recycle()

        // Turns off state saving for this view, both direct and dispatched from the parent.
        isSaveEnabled = false
        isSaveFromParentEnabled = false

        resetStatus()
    }

    public override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Params failing this check are wrapped by generateLayoutParams(p) when a child is added,
        // which keeps the cast in onLayout valid.
        return p != null && p is ContentLayoutParams
    }

    public override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return ContentLayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return ContentLayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (checkLayoutParams(p)) p else ContentLayoutParams(p)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val childTop: Int
        childTop = paddingTop
        val width = measuredWidth
        val height = measuredHeight
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // super.onLayout has already placed the other children; only the two status views are
            // repositioned here.
            if (child !== emptyView.view && child !== errorView.view) continue
            val lp = child.layoutParams as ContentLayoutParams
            // With width 1080, child 600 and leftMargin 0, l = 240; a child wider than the layout
            // starts at leftMargin.
            val childW = child.measuredWidth
            val childH = child.measuredHeight
            // Status views are centered horizontally and placed below the top padding.
            val l = lp.leftMargin + if (width - childW > 0) (width - childW) / 2 else 0
            val t = childTop + lp.topMargin
            child.layout(l, t, l + childW, t + childH)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child !== emptyView.view && child !== errorView.view) continue
            val lp = child.layoutParams
            // Only MATCH_PARENT gets EXACTLY the padded size; any other value gets AT_MOST it.
            // With measuredWidth 1080 and padding 16 per side, that size is 1048.
            val childWidthSpec = if (lp.width == LayoutParams.MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(
                    measuredWidth - paddingLeft - paddingRight,
                    MeasureSpec.EXACTLY
                )
            } else {
                MeasureSpec.makeMeasureSpec(
                    measuredWidth - paddingLeft - paddingRight,
                    MeasureSpec.AT_MOST
                )
            }
            val childHeightSpec: Int
            childHeightSpec = if (lp.height == LayoutParams.MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(
                    measuredHeight - paddingTop - paddingBottom,
                    MeasureSpec.EXACTLY
                )
            } else {
                MeasureSpec.makeMeasureSpec(
                    measuredHeight - paddingTop - paddingBottom,
                    MeasureSpec.AT_MOST
                )
            }
            child.measure(childWidthSpec, childHeightSpec)
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        // The flag blocks any setRefreshing made during restore from detaching status views. The
        // saved refreshing value is then put back while the flag is still set.
        val refreshing = isRefreshing
        super.onRestoreInstanceState(state)
        isRefreshing = refreshing
        restoringState = false
    }

    fun showErrorView() {
        // Detaching first keeps at most one status view attached and avoids addView failing for a
        // view that already has a parent.
        refreshStatusLayout()
        addView(errorView.view)
    }

    fun showEmptyView() {
        refreshStatusLayout()
        addView(emptyView.view)
    }

    fun resetStatus() {
        refreshStatusLayout()
    }

    private fun refreshStatusLayout() {
        ViewUtil.removeFromParent(emptyView.view)
        ViewUtil.removeFromParent(errorView.view)
    }

    /**
     * Starting or stopping a refresh removes the shown status view, so showEmptyView or
     * showErrorView must come after setRefreshing(false).
     */
    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!restoringState) {
            refreshStatusLayout()
        }
    }

    class StatusViewHolder(val view: View) {
        /**
         * Each lookup is null if the layout lacks the platform id text1 or icon; setMessage,
         * setMessageResId and text then do nothing or return null.
         */
        var textView: TextView? = view.findViewById(android.R.id.text1)
        var icon: ImageView? = view.findViewById(android.R.id.icon)

        fun setMessage(text: CharSequence?) {
            textView?.text = text
        }

        fun setMessageResId(resId: Int) {
            textView?.setText(resId)
        }

        val text: CharSequence?
            get() = if (textView != null) {
                textView!!.text
            } else null
    }

    /**
     * A distinct type lets checkLayoutParams recognize params produced by this layout.
     */
    class ContentLayoutParams : MarginLayoutParams {
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: MarginLayoutParams?) : super(source)
        constructor(source: LayoutParams?) : super(source)
    }

    companion object {
        private fun onStatusClick(layout: EmptyErrorSwipeRefreshLayout, view: View) {
            // Clicks on other views are ignored, and nothing happens while onReloadingListener is
            // null.
            if (view === layout.emptyView.view) layout.onReloadingListener?.onEmptyViewClick() else if (view === layout.errorView.view) layout.onReloadingListener?.onErrorViewClick()
        }
    }
}
