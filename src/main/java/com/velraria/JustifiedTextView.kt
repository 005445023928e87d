package com.velraria

import android.content.Context
import android.graphics.text.LineBreaker
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose lines are justified to both edges (the text appender's lines). */
class JustifiedTextView(context: Context) : AppCompatTextView(context) {
    init {
        justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
    }
}
