/*
 * Image view that drops its drawable while detached from a window and puts it back on reattach,
 * and that keeps going when drawing fails. onDetachedFromWindow stores the current drawable in
 * savedDrawable and clears the image; onAttachedToWindow restores it unless it is a BitmapDrawable
 * whose bitmap is missing or recycled.
 */
package com.lorronex

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.log2.Log2
import com.qds.h.StringDecoder

class CachedImageView : AppCompatImageView {

    private val viewCache = mutableMapOf<Int, View?>()

    fun clearViewCache() = viewCache.clear()

    fun findCachedViewById(id: Int) =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    private var savedDrawable: Drawable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        savedDrawable?.let { drawable ->
            val isRecycledBitmap =
                drawable is BitmapDrawable &&
                    (drawable.bitmap == null || drawable.bitmap.isRecycled)

            // A recycled bitmap would fail when drawn, so such a drawable is skipped and the view
            // stays empty.
            if (!isRecycledBitmap) {
                setImageDrawable(drawable)
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        savedDrawable = drawable
        setImageDrawable(null)
    }

    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            Log2.exception(e, StringDecoder.decodeString(byteArrayOf(), 188))
            // Clearing the drawable after a failed draw keeps the same exception from recurring on
            // every redraw.
            setImageDrawable(null)
        }
    }
}
