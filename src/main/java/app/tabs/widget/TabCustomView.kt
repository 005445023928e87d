package app.tabs.widget

/** A tab's own view that shows whether its tab is selected and which of its entries is. */
interface TabCustomView {
    fun setHighlighted(highlighted: Boolean)

    fun setSelectedIndex(index: Int)
}
