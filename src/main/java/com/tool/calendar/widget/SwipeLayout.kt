/*
 * A swipe-refresh container that answers the ConnectionStatus bottom check by asking its first
 * child.
 */
package com.tool.calendar.widget

import android.content.Context
import android.util.AttributeSet
import com.peltanex.EmptyErrorSwipeRefreshLayout
import app.status.ConnectionStatus

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : EmptyErrorSwipeRefreshLayout(context, attrs), ConnectionStatus {

    override fun isTouchBottom(): Boolean {
        // A missing child, or one without ConnectionStatus, reports false.
        val swipeViews =getChildAt(0) as? ConnectionStatus ?: return false
        return swipeViews.isTouchBottom()
    }
}
