package androidx.appcompat.widget

import ad.render.view.AdViewHolder
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ad.template.view.AdTemplateView
import app.binding2.CardItem

/** The large native template, laid out inside the padding its list row asks for. */
class DefaultNativeModelRender private constructor(
    private val padding: Rect,
    private val template: AdTemplateView
) : AdViewHolder by template {

    constructor(padding: Rect = Rect()) : this(padding, AdTemplateView())

    override fun createView(context: Context, group: ViewGroup, item: CardItem): View =
        template.createView(context, group, item).apply {
            setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }
}
