package app.image.loader

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

/** One Glide request that [ImageLoader] starts as a Bitmap or a Drawable: `load(model)`, then `into(view)`. */
class ImageRequestBuilder internal constructor(private var request: RequestBuilder<*>) {
    fun load(model: Any?): ImageRequestBuilder {
        request = request.load(model)
        return this
    }

    /** The request as it stands, with the loader's default options. */
    fun build(): ImageRequestBuilder = this

    fun apply(): ImageRequestBuilder = this

    /** Shows the image as soon as it is ready, without a cross-fade. */
    fun applyDisplayOptions(): ImageRequestBuilder {
        request = request.dontAnimate()
        return this
    }

    fun into(view: ImageView) {
        request.into(view)
    }
}
