/*
 * Routes image-loading calls through one process-wide ImageLoader, which forwards each call with
 * its arguments unchanged to the engine that getOrCreate returns from its LazyValue base. The
 * create override supplies a BridgeCallback, and setLoader hands a replacement engine to update.
 * The convenience overloads only duplicate or reorder their size and resource arguments before
 * calling one of the six forwarding methods.
 */
package app.databinding4.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.lazy.LazyValue
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor

/**
 * 单例，把所有方法委托给懒创建的 [ImageLoaderEngine]（默认为 [BridgeCallback]）。
 */
class ImageLoader : LazyValue<ImageLoaderEngine>(),
    ImageLoaderEngine {
    companion object {
        /** 懒加载单例，首次访问时创建。 */
        @JvmStatic
        val instance: ImageLoader
            get() = instanceLazy.value

        /**
         * This is an alias of instance that returns the same ImageLoader object, not the engine
         * currently held inside it.
         */
        @JvmStatic
        val engine: ImageLoader
            get() = instance

        @JvmField
        val TAG = Base64Decryptor.decrypt(byteArrayOf(), 197)

        /**
         * Kotlin's lazy is synchronized by default, so threads that reach instance first at the
         * same time still share a single ImageLoader.
         */
        private val instanceLazy = lazy { ImageLoader() }
    }
    /** 以同一尺寸作为宽和高调用 [loadIntoViewRetry]。 */
    fun loadIntoViewDefault(
        view: ImageView,
        model: Any,
        circle: Int = 0,
        placeholderResId: Int = 0,
        errorResId: Int = 0
    ): Boolean {
        // For example, circle = 48 with placeholderResId 7 and errorResId 9 becomes
        // loadIntoViewRetry(view, model, 48, 48, 7, 9).
        return loadIntoViewRetry(view, model, circle, circle, placeholderResId, errorResId)
    }

    /** 以同一尺寸作为宽和高调用 [loadIntoViewSized]。 */
    fun loadIntoViewSimple(
        view: ImageView,
        model: Any,
        circle: Int = 0,
        viewWidth: Int = 0,
        viewHeight: Int = 0
    ): Boolean {
        return loadIntoViewSized(view, model, circle, circle, viewWidth, viewHeight)
    }

    /** Hands the loads from now on to [loader] (the app's start sets the Glide engine). */
    fun setLoader(loader: ImageLoaderEngine) = update(loader)

    /** 重复第二个参数后调用 [loadIntoView]。 */
    fun loadIntoViewSizedDefault(
        view: ImageView,
        model: Any,
        retry: Int = 0,
        placeholderResId: Int = 0,
        errorResId: Int = 0,
        alpha: Int = 0
    ): Boolean {
        // Here retry lands in the first int slot and alpha in the last, so retry 3,
        // placeholderResId 5, errorResId 6 and alpha 1 forward as 3, 5, 5, 6, 1.
        return loadIntoView(view, model, retry, placeholderResId, placeholderResId, errorResId, alpha)
    }

    /**
     * This is the factory override for LazyValue, and the BridgeCallback it returns answers false
     * to every load.
     */
    override fun create(): ImageLoaderEngine {
        return BridgeCallback()
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        num: Int,
        num2: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        return getOrCreate().loadBitmap(context, model, num, num2, callback)
    }

    override fun loadIntoView(
        view: ImageView,
        model: Any,
        placeholderResId: Int,
        num2: Int,
        errorResId: Int,
        num3: Int,
        num4: Int
    ): Boolean {
        return getOrCreate().loadIntoView(view, model, placeholderResId, num2, errorResId, num3, num4)
    }

    override fun loadBitmapFallback(
        context: Context,
        model: Any,
        num: Int,
        num2: Int,
        callback: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        return getOrCreate().loadBitmapFallback(context, model, num, num2, callback)
    }

    override fun loadIntoViewSized(
        view: ImageView,
        model: Any,
        cornerRadius: Int,
        width: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        return getOrCreate().loadIntoViewSized(view, model, cornerRadius, width, placeholderResId, errorResId)
    }

    override fun loadBitmapSized(
        context: Context,
        model: Any,
        num: Int,
        num2: Int,
        alpha: Int,
        consumer: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        return getOrCreate().loadBitmapSized(context, model, num, num2, alpha, consumer)
    }

    override fun loadIntoViewRetry(
        view: ImageView,
        model: Any,
        size: Int,
        size2: Int,
        placeholderResId: Int,
        errorResId: Int
    ): Boolean {
        // Like the other five forwards, this calls getOrCreate every time instead of keeping the
        // engine in a field, so each load asks LazyValue for its current engine.
        return getOrCreate().loadIntoViewRetry(view, model, size, size2, placeholderResId, errorResId)
    }
}
