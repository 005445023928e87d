/*
 * Reserves a strip as tall as the status bar: the width follows the parent's measure spec, the
 * height ignores it. A lazily filled id-to-view map caches lookups until clearViews empties it.
 */
package com.valrozo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.fragment.navigation.WindowUiHelper

class AspectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    val views = mutableMapOf<Int, View>()

    fun clearViews() {
        views.clear()
    }

    fun findViewCached(id: Int): View? {
        var view = views[id]
        if (view == null) {
            // Only hits are cached, so a missing id is searched again on each call.
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }

    // Default width, height taken from the status bar
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            WindowUiHelper.getStatusBarHeight(context)
        )
    }
}
