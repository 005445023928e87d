package com.abb.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A spacer as tall as the status bar's inset, so the content below it starts under the status bar. */
class AutoStateInsetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val insets = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.statusBars())
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), insets?.top ?: 0)
    }
}
