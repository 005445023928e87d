package app.databinding4.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.state.BooleanConsumer
import app.state.TaggedValue

/**
 * What [ImageLoader] hands each load to: [BridgeCallback] until the app's start sets the Glide engine.
 * Each call answers whether the load was started.
 */
interface ImageLoaderEngine {

    fun loadBitmap(context: Context, model: Any, width: Int, height: Int, consumer: BooleanConsumer<TaggedValue<Bitmap?>?>): Boolean

    /** Into [view], cropped with rounded corners of [radius] px; 0 sizes and images take the defaults. */
    fun loadIntoView(view: ImageView, model: Any, radius: Int = 0, placeholder: Int = 0, error: Int = 0, width: Int = 0, height: Int = 0): Boolean

    /** Fitted to its centre ([loadBitmap] centres it inside). */
    fun loadBitmapFallback(context: Context, model: Any, width: Int, height: Int, consumer: BooleanConsumer<TaggedValue<Bitmap?>?>): Boolean

    /** Into [view], centred inside. */
    fun loadIntoViewSized(view: ImageView, model: Any, placeholder: Int = 0, error: Int = 0, width: Int = 0, height: Int = 0): Boolean

    /** Cropped with rounded corners of [radius] px. */
    fun loadBitmapSized(context: Context, model: Any, radius: Int, width: Int, height: Int, consumer: BooleanConsumer<TaggedValue<Bitmap?>?>): Boolean

    /** Into [view], fitted to its centre. */
    fun loadIntoViewRetry(view: ImageView, model: Any, placeholder: Int = 0, error: Int = 0, width: Int = 0, height: Int = 0): Boolean
}
