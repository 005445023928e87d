/*
 * Adapts Glide to the app's ImageLoaderEngine, offering two kinds of request: decoding into an
 * ImageView, or decoding a Bitmap that is handed to a callback. Each public method passes a lambda
 * to loadDrawable or loadBitmap, which build the Glide request, let the lambda set size, scaling
 * and corner options, and only then start the load. Every public method returns true once the
 * request is started, not when the image arrives.
 */
package app.image.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.databinding4.imageloader.ImageLoaderEngine
import app.state.BooleanConsumer
import app.state.TaggedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R

class GlideImageLoader : ImageLoaderEngine {

    // Applies the size and the placeholder/error images, falling back to the default icon when none is given.
    private fun applyOptions(
        builder: RequestBuilder<*>,
        width: Int, height: Int, ph: Int, eh: Int
    ) {
        // Both sizes must be positive to override, so width 200 with height 0 keeps Glide's
        // default target size.
        if (width > 0 && height > 0) {
            builder.override(width, height)
        }
        // A resource id of 0 means none was supplied, so each image falls back to R.mipmap.i0
        // rather than showing nothing.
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

    override fun loadIntoViewSized(
        imageView: ImageView,
        model: Any,
        placeholder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawable(imageView, model) { builder, _ ->
            applyOptions(builder, width, height, placeholder, error)
            // centerInside only scales an image down to fit, whereas fitCenter in
            // loadIntoViewRetry and loadBitmapFallback may also scale a small image up.
            builder.centerInside()
        }
        return true
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        // Unlike the ImageView paths, bitmap requests get no placeholder or error image, since
        // there is no view to show them in.
        loadBitmap(context, model, callback) { builder, _ ->
            if (width > 0) {
                if (height > 0) {
                    builder.override(width, height)
                }
            }
            builder.centerInside()
        }
        return true
    }

    override fun loadIntoView(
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
            // a 0 radius is square corners; Glide's RoundedCorners refuses it
            if (radius > 0) builder.transform(RoundedCorners(radius))
        }
        return true
    }

    override fun loadBitmapFallback(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        loadBitmap(context, model, callback) { builder, _ ->
            if (width > 0) {
                if (height > 0) {
                    builder.override(width, height)
                }
            }
            builder.fitCenter()
        }
        return true
    }

    override fun loadBitmapSized(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        // Cropping with centerCrop fills the requested box before any rounding is applied.
        loadBitmap(context, model, callback) { builder, _ ->
            if (width > 0) {
                if (height > 0) {
                    builder.override(width, height)
                }
            }
            builder.centerCrop()
            if (radius > 0) builder.transform(RoundedCorners(radius))
        }
        return true
    }

    override fun loadIntoViewRetry(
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
        callback: BooleanConsumer<TaggedValue<Bitmap?>?>,
        interceptor: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit
    ) {
        // asBitmap makes Glide decode to a Bitmap instead of a Drawable, which
        // CustomTarget<Bitmap> requires.
        val builder = Glide.with(context).asBitmap().load(model)
        // The same builder is passed twice, and the lambdas ignore the second argument; options
        // must be set here, before into() begins the request.
        interceptor(builder, builder)
        // The target is tied to the context passed in, not to a view, so the result reaches the
        // caller only through the callback.
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure the callback receives a TaggedValue carrying this message instead of
                // a bitmap, so callers can tell the outcomes apart.
                val tag = Base64Decryptor.decodeString(byteArrayOf(), 240)
                callback.accept(TaggedValue.create(message = tag))
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                callback.accept(TaggedValue.of(resource))
            }

            // Left empty because this target keeps no reference to the bitmap that would need
            // dropping.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun loadDrawable(
        imageView: ImageView,
        model: Any,
        interceptor: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        // Glide ties the request to the view's context, and into(imageView) replaces any earlier
        // request on the same view.
        val builder = Glide.with(imageView.context).load(model)
        interceptor(builder, builder)
        // Turns off the transition animation, so the loaded image replaces the placeholder
        // immediately.
        builder.dontAnimate()
        builder.into(imageView)
    }
}
