/*
 * Makes a NestedScrollView treat the first child of its first child as a header. The view snaps
 * past that header, or back to the top, and tracks an EXPANDED or COLLAPSED state. onMeasure
 * records the header height, and onScrollChanged snaps to the header once the offset comes within
 * threshold of it while snapping is enabled. isScrollAllowed returns to EXPANDED when the offset
 * falls back above that line. Touch, intercept and nested-scroll callbacks all read the state, so
 * while COLLAPSED the view stops scrolling itself and leaves gestures below the header to its
 * children. The listener hears every scroll offset and each state change made by scrollToHeader
 * and scrollToTop.
 */
package com.veltazo.launch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.weather.icons.OnScrollListener as AdViewCache
import app.weather.icons.DisplayMode
import app.log2.Log2
import com.qds.h.StringDecoder

class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var state = DisplayMode.EXPANDED
    private var headerHeight = 0
    /**
     * Distance in pixels above the header's bottom at which snapping starts; with a 600 px header
     * that is offset 400.
     */
    private val threshold = 200f
    private var listener: AdViewCache? = null
    private var scrollEnabled = false
    /**
     * Last offset seen in onScrollChanged, and the value isScrollAllowed compares, so it can lag a
     * scroll that has not been reported yet.
     */
    private var scrollY = 0
    private val viewCache = mutableMapOf<Int, View>()

    private fun scrollToHeader() {
        smoothScrollTo(0, headerHeight)
        state = DisplayMode.COLLAPSED
        listener?.onDisplayChanged(state)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Sets state back to EXPANDED, without telling the listener, once the last offset is more than
     * threshold above the header's bottom. For example, header 600 and offset 350 give 350 < 400,
     * so the state is EXPANDED. This method never sets COLLAPSED.
     */
    fun isScrollAllowed(): Boolean {
        if (scrollY < headerHeight - threshold) {
            state = DisplayMode.EXPANDED
        }
        return state == DisplayMode.EXPANDED
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    fun setReady(ready: Boolean) = setScrollEnabled(ready)

    /** While the page loads, the scroll does not snap to the header. */
    fun showLoading() = setScrollEnabled(false)

    fun hideLoading() = setScrollEnabled(true)

    /**
     * Searches once per id and keeps hits in viewCache; misses are not stored, so they are
     * searched again next time.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        log(StringDecoder.decodeString(byteArrayOf(), 175) + ev.y +
            Base64Decryptor.decodeString(byteArrayOf(), 30) + headerHeight +
            Base64Decryptor.decodeString(byteArrayOf(), 77) + getScrollY())
        // Part of the header still on screen; a 600 px header at offset 450 leaves 150 px at the
        // top.
        val diff = headerHeight - getScrollY()
        // Touch lands on the part of the header that is still visible
        if (diff > 0 && ev.y < diff) {
            // On the visible header, interception is normal while EXPANDED; otherwise the gesture
            // is taken from the children.
            return if (isScrollAllowed()) super.onInterceptTouchEvent(ev) else true
        }
        // Below the header, EXPANDED intercepts everything and COLLAPSED lets the children handle
        // it.
        return state == DisplayMode.EXPANDED
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Needs a ViewGroup child whose first child is the header; without a child this throws,
        // and a child that is not a ViewGroup fails the cast.
        val container = getChildAt(0) ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 57))
        val header = (container as ViewGroup).getChildAt(0)
        headerHeight = header.measuredHeight
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        val builder = StringBuilder()
        builder.append(Base64Decryptor.decodeString(byteArrayOf(), 156))
        builder.append(state)
        builder.append(StringDecoder.decodeString(byteArrayOf(), 27))
        builder.append(target)
        StringBuilderHelper.appendDecoded(byteArrayOf(), 171, builder, dyConsumed)
        StringBuilderHelper.appendDecoded(byteArrayOf(), 20, builder, dyUnconsumed)
        log(builder.append(Base64Decryptor.decodeString(byteArrayOf(), 211)).append(type).toString())
        // Only while EXPANDED does this view take the child's leftover distance, report it in
        // consumed[1] and scroll itself by it.
        if (state == DisplayMode.EXPANDED) {
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 11, builder, scrollX)
        log(builder.append(Base64Decryptor.decodeString(byteArrayOf(), 12)).append(scrollY).toString())
        listener?.onScroll(scrollX, scrollY)
        // Stored for isScrollAllowed after the listener has been told.
        this.scrollY = scrollY
        if (state == DisplayMode.EXPANDED) {
            if (scrollEnabled) {
                // Snaps only when EXPANDED, enabled and at or past headerHeight - threshold;
                // header 600 and offset 420 snap to 600.
                if (scrollY < headerHeight - threshold) return
                scrollToHeader()
            }
        }
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Only vertical nested scrolls are accepted, and only while isScrollAllowed holds.
        if (nestedScrollAxes == SCROLL_AXIS_HORIZONTAL) {
            return false
        }
        if (!isScrollAllowed()) {
            return false
        }
        log(Base64Decryptor.decodeString(byteArrayOf(), 198) +
            super.onStartNestedScroll(child, target, nestedScrollAxes))
        return true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollAllowed()) super.onTouchEvent(ev) else false
    }

    fun isAtTop(): Boolean {
        return state == DisplayMode.EXPANDED
    }

    fun scrollToTop() {
        // Stops any running fling before the view returns to the top.
        fling(0)
        fullScroll(FOCUS_UP)
        smoothScrollTo(0, 0)
        state = DisplayMode.EXPANDED
        listener?.onDisplayChanged(state)
    }

    /**
     * Does nothing while disabled; otherwise switches between the top and the header according to
     * state.
     */
    fun toggleScroll() {
        if (!scrollEnabled) {
            log(StringDecoder.decodeString(byteArrayOf(), 69))
            return
        }
        if (state == DisplayMode.COLLAPSED) {
            scrollToTop()
        } else {
            scrollToHeader()
        }
    }

    fun setOnScrollEventListener(viewModel: AdViewCache) {
        listener = viewModel
    }

    companion object {
        /**
         * One tag for every instance, so setTag changes the log tag of all these views.
         */
        private var TAG: String = javaClass.name

        private fun log(message: String) {
            Log2.verboseTagged(getTag(), message)
        }

        fun getTag(): String {
            return TAG
        }

        fun setTag(value: String) {
            TAG = value
        }
    }
}
