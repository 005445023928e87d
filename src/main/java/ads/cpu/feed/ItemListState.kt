/*
 * Holds a list of news items capped at MAX_ITEMS, a state code derived from that list, and the
 * first item's hot word. setItemsAndUpdate keeps all three consistent.
 */
package ads.cpu.feed

import app.auth.model.NewsItem

class ItemListState {
    companion object {
        const val STATE_INIT: Int = 1

        const val STATE_EMPTY: Int = 2

        const val STATE_HAS_ITEMS: Int = 3

        internal const val MAX_ITEMS: Int = 8
    }


    var items: List<NewsItem>? = null

    var headline: String = ""

    var firstTitle: String = ""

    var state: Int = STATE_INIT

    /**
     * For example, 10 items keep only the first 8 through subList, which is a view onto the
     * caller's list, and state becomes 3. A null or empty list sets state 2 and firstTitle "".
     */
    fun setItemsAndUpdate(items: List<NewsItem>?) {
        var items = items
        if ((items?.size ?: 0) > MAX_ITEMS) {
            items = items?.subList(0, MAX_ITEMS)
        }

        state = if ((items == null || items.isEmpty())) STATE_EMPTY else STATE_HAS_ITEMS
        this.items = items
        updateFirstTitle()
    }

    /**
     * This must be rerun if items is assigned directly rather than through setItemsAndUpdate.
     */
    fun updateFirstTitle() {
        firstTitle = items?.getOrNull(0)?.hotWord ?: ""
    }
}
