package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide

/** The media view of a native ad that brings none of its own: its image, loaded from [url]. */
object MediaViewSupport {
    @JvmStatic
    fun createView(context: Context, url: String, viewType: Int, owner: LifecycleOwner?): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (url.isNotEmpty()) {
            Glide.with(context).load(url).into(view)
        }
        return view
    }
}
