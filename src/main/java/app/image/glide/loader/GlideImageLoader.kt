package app.image.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.databinding4.imageloader.ImageLoaderEngine
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.lib.imaging.ImageLoader
import app.lib.imaging.ImageRequestBuilder
import app.lib.imaging.request.target.CustomImageTarget
import app.lib.imaging.request.transition.ImageTransition
import app.lib.imaging.transform.resource.bitmap.CornerRadiusTransformation
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R

class GlideImageLoader : ImageLoaderEngine {

    // Applies the size and the placeholder/error images, falling back to the default icon when none is given.
    private fun applyOptions(
        builder: ImageRequestBuilder<*>,
        width: Int, height: Int, ph: Int, eh: Int
    ) {
        if (width > 0 && height > 0) {
            builder.overrideSize(width, height)
        }
        if (ph != 0) {
            builder.placeholder(ph)
        } else {
            builder.placeholder(R.mipmap.i0)
        }

        if (eh != 0) {
            builder.error(eh)
        } else {
            builder.error(R.mipmap.i0)
        }
    }

    override fun loadIntoViewTransformed(
        imageView: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawable(imageView, model) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            builder.centerInside()
        }
        return true
    }

    override fun loadBitmapWithSize(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { builder, _ ->
            if (width > 0) {
                if (height > 0) {
                    builder.overrideSize(width, height)
                }
            }
            builder.centerInside()
        }
        return true
    }

    override fun loadIntoViewWithTransform(
        imageView: ImageView,
        model: Any,
        radius: Int,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawable(imageView, model) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            builder.centerCrop()
            builder.transform(CornerRadiusTransformation(radius))
        }
        return true
    }

    override fun loadBitmapResized(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { builder, _ ->
            if (width > 0) {
                if (height > 0) {
                    builder.overrideSize(width, height)
                }
            }
            builder.fitCenter()
        }
        return true
    }

    override fun loadBitmapWithTransform(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { builder, _ ->
            if (width > 0) {
                if (height > 0) {
                    builder.overrideSize(width, height)
                }
            }
            builder.centerCrop()
            builder.transform(CornerRadiusTransformation(radius))
        }
        return true
    }

    override fun loadIntoViewResized(
        imageView: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawable(imageView, model) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            builder.fitCenter()
        }
        return true
    }

    private fun loadBitmap(
        context: Context,
        model: Any,
        callback: BooleanConsumer<TaggedValue<Bitmap>>,
        interceptor: (ImageRequestBuilder<Bitmap>, ImageRequestBuilder<Bitmap>) -> Unit
    ) {
        val builder = ImageLoader.with(context).asBitmap().loadModel(model)
        interceptor(builder, builder)
        builder.intoTarget(object : CustomImageTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                val tag = Base64Decryptor.decodeString(byteArrayOf(), 240)
                callback.accept(TaggedValue.create(message = tag))
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: ImageTransition<in Bitmap>?
            ) {
                callback.accept(TaggedValue.of(resource))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun loadDrawable(
        imageView: ImageView,
        model: Any,
        interceptor: (ImageRequestBuilder<Drawable>, ImageRequestBuilder<Drawable>) -> Unit
    ) {
        val builder = ImageLoader.with(imageView.context).load(model)
        interceptor(builder, builder)
        builder.dontAnimate()
        builder.intoView(imageView)
    }
}
