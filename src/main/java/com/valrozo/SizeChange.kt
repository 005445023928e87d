package com.valrozo

import android.view.View

/** Calls [block] with the view and its new width and height each time its size changes (the weather panel's container). */
fun View.setOnSizeChanged(block: (View, Int, Int) -> Unit) {
    addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) block(v, right - left, bottom - top)
    }
}
