/*
 * An ImageView that holds its URL until layout, then asks the shared ImageLoader engine to load it
 * once, sized from the laid-out bounds. setImageUrl stores a changed URL, clears the once-only
 * flag and requests layout, so the next onLayout pass starts a fresh load; an empty URL never
 * loads.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.common.util.DimensionUtils
import app.databinding4.imageloader.ImageLoader
import app.strings.codec.base64.Base64Decryptor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 懒加载的图片控件：只有当 View 完成布局后才会触发加载。
 */
class AsyncImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var imageUrl: String = ""
    /**
     * Set by the first onLayout that starts a load, so later layout passes for the same URL don't
     * reload.
     */
    private val loadStarted = AtomicBoolean(false)

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decode(byteArrayOf(), 22)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            val targetWidth: Int
            val targetHeight: Int
            if (width <= 0 && height <= 0) {
                // 尺寸未知时使用默认尺寸
                targetWidth = DimensionUtils.dpToPx(360f)
                targetHeight = DimensionUtils.dpToPx(640f)
            } else {
                // 以较长边作为加载的正方形尺寸
                targetHeight = maxOf(width, height)
                // For a 300x200 layout, both target sides become 300.
                targetWidth = targetHeight
            }
            ImageLoader.engine.loadIntoViewSimple(this, imageUrl, 0, viewWidth = targetWidth, viewHeight = targetHeight)
        }
    }

    fun setImageUrl(url: String) {
        // An equal URL is ignored, so setting it again neither clears the flag nor triggers
        // another load.
        if (url != imageUrl) {
            imageUrl = url
            // reset load flag so new url will load once view is laid out
            loadStarted.set(false)
            requestLayout()
        }
    }
}
