package app.ui.ext

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The frame [ensureContainer] puts around a page's content view. */
class ContentContainer(context: Context) : FrameLayout(context) {
    var content: View? = null
}
