package app.image.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The pages' image loading: `with(view).load(...)[.transform(...)].into(view)` through Glide. An
 * ImageView shows the image; any other view gets it as its background.
 */
class ImageLoader private constructor(private val host: View) {
    private var request: RequestBuilder<Drawable>? = null

    companion object {
        @JvmStatic
        fun with(view: View): ImageLoader = ImageLoader(view)
    }

    fun load(model: Any?): ImageLoader {
        request = Glide.with(host).load(model)
        return this
    }

    /** The request already loads a Drawable. */
    fun asDrawable(): ImageLoader = this

    fun asDrawable(model: Any?): ImageRequestBuilder = ImageRequestBuilder(Glide.with(host).load(model))

    fun asBitmap(): ImageRequestBuilder = ImageRequestBuilder(Glide.with(host).asBitmap())

    fun withBlurred(bitmap: Bitmap?): ImageLoader = load(bitmap)

    fun withRounded(drawable: Drawable?): ImageLoader = load(drawable)

    /** The Drawable request, scaled to fill its view (centre crop). */
    fun applyScaling(): ImageRequestBuilder = ImageRequestBuilder(request!!.centerCrop())

    fun transform(transformation: Transformation<Bitmap>): ImageLoader {
        request = request?.transform(transformation)
        return this
    }

    fun into(view: View) {
        val builder = request ?: return
        if (view is ImageView) {
            builder.into(view)
        } else {
            builder.into(object : CustomViewTarget<View, Drawable>(view) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this.view.background = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {
                    this.view.background = placeholder
                }
            })
        }
    }
}
