package app.ui.util

/** The view helpers under the name the weather page's ad card imports them. */
object ViewUtils {
    @JvmField val TextColorHelper = common.view.text.TextColorHelper
}
