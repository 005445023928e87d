/*
 * A RecyclerView that answers the ConnectionStatus bottom check by testing whether its adapter's
 * final item is fully on screen, so a parent PullCoverLayout can know when the list can scroll no
 * further.
 */
package com.tool.calendar.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.status.ConnectionStatus

class CSRecyclerView : RecyclerView, ConnectionStatus {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * Whether the last item is completely visible.
     */
    override fun isTouchBottom(): Boolean {
        // GridLayoutManager extends LinearLayoutManager and passes this cast; any other layout
        // manager reports not at the bottom.
        val layoutManager = layoutManager as? LinearLayoutManager ?: return false
        val lastCompleteItem = layoutManager.findLastCompletelyVisibleItemPosition()
        // With an empty list both sides are -1 (NO_POSITION, and 0 - 1), so an empty list counts
        // as at the bottom.
        return lastCompleteItem == layoutManager.itemCount - 1
    }
}
