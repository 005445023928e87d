/*
 * Provides an ImageLoaderEngine whose six methods load nothing. Each method writes a single log
 * line through SharedLogger.linePrefix from two strings decoded at call time, then returns false
 * without touching its view, context or consumer. No state is kept between calls, so the methods
 * may be called in any order.
 */
package app.databinding4.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.log.config.SharedLogger
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * 默认引擎：不执行任何加载，每个方法只通过 [SharedLogger] 记录一条日志并返回 false。
 */
internal class BridgeCallback : ImageLoaderEngine {
    companion object {
        /**
         * Exposed to Java callers as a plain static field through JvmField, and decoded once when
         * the companion object is initialised rather than on each call.
         */
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 114)
    }

    /**
     * The consumer is never invoked, so a caller waiting for a bitmap through it gets no callback
     * at all, and the false return value is its only signal.
     */
    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        consumer: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        SharedLogger.linePrefix(
            StringDecoder.decodeString(byteArrayOf(), 35),
            StringDecoder.decodeString(byteArrayOf(), 76))
        return false
    }

    /**
     * Ignores every size and the placeholder id, so the ImageView keeps whatever it already shows.
     */
    override fun loadIntoView(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        targetWidth: Int,
        targetHeight: Int,
        placeholderResId: Int
    ): Boolean {
        SharedLogger.linePrefix(
            Base64Decryptor.decrypt(byteArrayOf(), 35),
            StringDecoder.decodeString(byteArrayOf(), 133))
        return false
    }

    override fun loadBitmapFallback(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        consumer: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        SharedLogger.linePrefix(
            Base64Decryptor.decrypt(byteArrayOf(), 62),
            Base64Decryptor.decrypt(byteArrayOf(), 71))
        return false
    }

    override fun loadIntoViewSized(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        SharedLogger.linePrefix(
            StringDecoder.decodeString(byteArrayOf(), 54),
            Base64Decryptor.decrypt(byteArrayOf(), 125))
        return false
    }

    /**
     * As in loadBitmap, the consumer stays uncalled for any width, h or scale, including zero or
     * negative values.
     */
    override fun loadBitmapSized(
        context: Context,
        model: Any,
        width: Int,
        h: Int,
        scale: Int,
        consumer: BooleanConsumer<TaggedValue<Bitmap?>?>
    ): Boolean {
        SharedLogger.linePrefix(
            Base64Decryptor.decrypt(byteArrayOf(), 120),
            StringDecoder.decodeString(byteArrayOf(), 226))
        return false
    }

    override fun loadIntoViewRetry(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Boolean {
        SharedLogger.linePrefix(
            StringDecoder.decodeString(byteArrayOf(), 34),
            Base64Decryptor.decrypt(byteArrayOf(), 191))
        return false
    }
}
