/*
 * Stacks its first child on top and its second directly below, and slides both up together by a
 * shared offset, mScrollY, which is 0 or negative. While enableScroll is false, dispatchTouchEvent
 * watches for an upward drag once the first child reports isTouchBottom, then switches to SCROLL.
 * In SCROLL it consumes touches and feeds them to a GestureDetector, whose onScroll moves the
 * offset and requests layout. On release, startFinishAnimation settles the offset either fully
 * covered (COVER) or back (NORMAL). Children are bound in onFinishInflate, and every offset and
 * mode change is reported to the listener.
 */
package com.tool.calendar.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import app.log2.Log2
import app.status.ConnectionStatus
import kotlin.math.abs

/**
 * 关联一个实现了ConnectionStatus接口的View
 */
class PullCoverLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), GestureDetector.OnGestureListener {

    /**
     * dispatchTouchEvent enters SCROLL only from NORMAL; the finish animation's last frame leaves
     * SCROLL for COVER or NORMAL.
     */
    enum class Mode {
        /**
         * 正常滑动状态，滑动会被子View拦截
         */
        NORMAL,
        /**
         * 手指滑动另一个view
         */
        SCROLL,
        /**
         * 两个view完全分开
         */
        COVER
    }

    /**
     * onScrollChanged always gets 0 for x and the new offset for y, once per mScrollY assignment,
     * including each animation frame.
     */
    interface PullCoverListener {
        fun onModeChanged(mode: Mode)
        fun onScrollChanged(x: Int, y: Int)
    }

    //是否给外部调用滚动
    var enableScroll = true

    /**
     * Pointer y from the previous event in px; a current y below it means the finger moved up.
     */
    private var mLastY = 0

    fun setOnPullCoverListener(listener: PullCoverListener) {
        mPullCoverListener = listener
    }

    private var mPullCoverListener: PullCoverListener? = null
    private var mMode = Mode.NORMAL
    private var mFirstView: View? = null
    private var mPullCover: ConnectionStatus? = null
    private lateinit var mGestureDetector: GestureDetector
    private var mFinishAnimator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        mGestureDetector =  GestureDetector(context, this)
        // With long press enabled, pausing before a drag would stop the detector from reporting
        // onScroll.
        mGestureDetector.setIsLongpressEnabled(false)
    }

    private var mSecondView: View? = null

    /**
     * 0 when expanded and -firstHeight when the first child is fully hidden; onLayout clamps it to
     * that range.
     */
    private var mScrollY: Int = 0
        set(value) {
            field = value
            mPullCoverListener?.onScrollChanged(0, field)
        }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touches are intercepted only when external scrolling is off and the first child
        // implements ConnectionStatus.
        if (ev != null && !enableScroll) {
            val pullCover = mPullCover
            if (pullCover == null) {
                Log2.traceTagged(TAG, "dispatchTouchEvent: iPullCover is null")
                return super.dispatchTouchEvent(ev)
            }
            when (ev.action)  {
                MotionEvent.ACTION_DOWN -> {
                    Log2.traceTagged(TAG, "dispatchTouchEvent: down")
                    mLastY = ev.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val y = ev.y.toInt()
                    Log2.traceTagged(TAG, "dispatchTouchEvent: " +
                            "move mMode:$mMode mLastY:$mLastY y:$y")
                    if (mMode == Mode.NORMAL) { //正常情况下允许上拉
                        val isTouchBottom = pullCover.isTouchBottom()
                        // Example: mLastY 500, y 480 with the list at its bottom switches to
                        // SCROLL, while a downward move (y 520) stays NORMAL.
                        if (isTouchBottom && mLastY > y) {
                            setMMode(Mode.SCROLL)
                        }
                    }
                    mLastY = y
                }
                MotionEvent.ACTION_UP-> {
                    Log2.traceTagged(TAG, "dispatchTouchEvent: up")
                    Log2.traceTagged(TAG, "isExeAnimator: " +
                            "mMode:$mMode mScrollY:$mScrollY firstHeight:${mFirstView?.height}")
                    // Release picks the end state: an offset of -150 animates to COVER, and -60
                    // animates back to NORMAL. Nothing runs in COVER or if nothing was dragged.
                    if (mMode != Mode.COVER && mScrollY != 0) {
                        Log2.traceTagged(TAG, "isCoverScroll: mScrollY:$mScrollY")
                        val isCover = abs(mScrollY) > 100
                        startFinishAnimation(isCover)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    Log2.traceTagged(TAG, "dispatchTouchEvent: up")
                    Log2.traceTagged(TAG, "isExeAnimator: " +
                            "mMode:$mMode mScrollY:$mScrollY firstHeight:${mFirstView?.height}")
                    // A cancelled gesture settles exactly as a release does.
                    if (mMode != Mode.COVER && mScrollY != 0) {
                        Log2.traceTagged(TAG, "isCoverScroll: mScrollY:$mScrollY")
                        val isCover = abs(mScrollY) > 100
                        startFinishAnimation(isCover)
                    }
                }
            }
            // The detector sees events only in SCROLL, so onScroll moves the children only after
            // the mode switch.
            if (mMode == Mode.SCROLL) {
                mGestureDetector.onTouchEvent(ev)
            }
            // In SCROLL the event is consumed here and the children never receive it.
            return mMode == Mode.SCROLL || super.dispatchTouchEvent(ev)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // On newer platforms generic motion events go to the detector, and its result replaces
            // the default handling.
            return mGestureDetector.onGenericMotionEvent(event)
        }
        return super.onGenericMotionEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Example: paddingTop 0, first child 300 px tall, mScrollY -120: the first child spans
     * -120..180, and the second starts at 180.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val parentLeft = paddingLeft
        val parentTop = paddingTop
        Log2.traceTagged(TAG, "onLayout: mScrollY:$mScrollY")
        // Clamping to [-firstHeight, 0] keeps the first child from dropping below the top padding
        // and the second from rising above it.
        if (mScrollY > 0) mScrollY = 0
        val height = mFirstView?.height ?: 0
        if (mScrollY < -height) mScrollY = -height

        Log2.traceTagged(TAG, "showFirstView: mScrollY:$mScrollY")
        val v1 = mFirstView
        if (v1 != null) { //上滑隐藏该View
            val childTop = parentTop + mScrollY
            v1.layout(parentLeft, childTop, parentLeft + v1.measuredWidth,
                    childTop + v1.measuredHeight)
        }
        // This is read after v1.layout, so it is the height just assigned; the clamp above used
        // the previous pass's height, which is 0 on the first layout.
        val firstHeight = mFirstView?.height ?: 0
        val v2 = mSecondView
        if (v2 != null) { //随着View向上移动而上移动
            val childTop = parentTop + firstHeight + mScrollY
            v2.layout(parentLeft, childTop, parentLeft + v2.measuredWidth,
                    childTop + v2.measuredHeight)
        }
    }

    private fun getCanScrollHeight(): Int {
        val firstHeight = getFirstHeight()
        // Returns the first child's height capped at this layout's own height.
        return if (firstHeight > height) height else firstHeight
    }

    private fun getFirstHeight(): Int = mFirstView?.height ?: 0

    private fun setMMode(mode: Mode) {
        mMode = mode
        // The listener is notified even when the mode is unchanged.
        mPullCoverListener?.onModeChanged(mode)
    }

    /**
     * Animates mScrollY over 500 ms to -firstHeight for cover, or otherwise to 0, or to
     * this.height - firstHeight when the first child is taller than the layout. Example: a first
     * child of 800 px in a 600 px layout gives -200.
     */
    fun startFinishAnimation(isCover: Boolean) {
        Log2.traceTagged(TAG, "startFinishAnimation: isCover:$isCover")
        val endScrollY: Int
        val mode: Mode
        if (isCover) {
            endScrollY = -getFirstHeight()
            mode = Mode.COVER
        } else {
            val height = getFirstHeight()
            endScrollY = if (height > this.height) this.height - height else 0
            mode = Mode.NORMAL
        }
        Log2.traceTagged(TAG, "startFinishAnimation: mScrollY:$mScrollY endScrollY:$endScrollY")
        // Stops a running animation so two animators never write mScrollY at once.
        mFinishAnimator?.cancel()

        val animator = ValueAnimator.ofInt(mScrollY, endScrollY)
        animator.duration = 500
        animator.repeatCount = 0
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener {
            mScrollY = it.animatedValue as Int
            Log2.traceTagged(TAG, "startFinishAnimation: mScrollY:${mScrollY}")
            // The mode changes only on the frame that reaches the target, so a cancelled animation
            // leaves the mode as it was.
            if (mScrollY == endScrollY) {
                setMMode(mode)
            }
            requestLayout()
        }
        animator.start()
        mFinishAnimator = animator
    }

    override fun onShowPress(e: MotionEvent) {
        Log2.traceTagged(TAG, "onShowPress: ")
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Log2.traceTagged(TAG, "onSingleTapUp: ")
        return false
    }

    /**
     * Touch events reach the detector only in SCROLL, which lasts until the finish animation ends.
     * A new touch during that animation stops it at its current offset and resets the mode to
     * NORMAL. The next release then settles from there.
     */
    override fun onDown(e: MotionEvent): Boolean {
        Log2.traceTagged(TAG, "onDown mMode:$mMode")
        if (mMode == Mode.COVER) return false
        setMMode(Mode.NORMAL)
        mFinishAnimator?.cancel()
        mFinishAnimator = null
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        Log2.traceTagged(TAG, "onFinishInflate: count:$childCount")
        val count = childCount
        // Children are bound only here: index 0 becomes the first view and, if it implements
        // ConnectionStatus, the bottom check; index 1 becomes the second view.
        if (count > 0) {
            mFirstView = getChildAt(0)
            if (mFirstView is ConnectionStatus) {
                mPullCover = mFirstView as ConnectionStatus
            }
        }
        if (count > 1) {
            mSecondView = getChildAt(1)
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
            velocityY: Float): Boolean {
        Log2.traceTagged(TAG, "onFling: velocityX:$velocityX velocityY:$velocityY " +
                "mFinishAnimator:$mFinishAnimator")
        // Flings are not handled; settling happens on release in dispatchTouchEvent.
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float,
            distanceY: Float): Boolean {
        Log2.traceTagged(TAG, "onScroll: distanceX:$distanceX " +
                "distanceY:$distanceY mMode:$mMode")
        // Mostly horizontal moves do not move the children.
        if (abs(distanceX) > abs(distanceY)) {
            return false
        }
        if (mMode == Mode.SCROLL) {
            // distanceY is the previous y minus the current y, so dragging up 30 px lowers
            // mScrollY by 30; onLayout clamps the result.
            mScrollY -= distanceY.toInt()
            requestLayout()
            return true
        }
        return false
    }

    /**
     * Sets the requested mode at once, then animates. COVER hides the first child, while any other
     * mode animates back and ends in NORMAL.
     */
    fun setMode(mode: Mode) {
        if (mMode == mode) return
        setMMode(mode)
        val showMore = mode == Mode.COVER
        startFinishAnimation(showMore)
    }

    companion object {
        private const val TAG: String = "PullCoverLayout"
    }
}
