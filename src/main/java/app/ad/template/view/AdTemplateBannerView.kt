/*
 * Renders an ad into an inflated FontScaleItemBinding layout for the shared BaseAdRenderer code.
 * getRoot must run first: it inflates the views and keeps the binding, and every view getter reads
 * that binding, returning null before then.
 */
package app.ad.template.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.render.view.BaseAdRenderer
import app.binding.layout.FontScaleItemBinding
import app.binding2.CardItem
import com.veldedex.weather.R

class AdTemplateBannerView : BaseAdRenderer() {
    private var binding: FontScaleItemBinding? = null
    override fun getRoot(context: Context, group: ViewGroup, item: CardItem): View {
        val binding = FontScaleItemBinding.inflate(LayoutInflater.from(context), group, false)
        this.binding = binding
        return binding.root
    }

    override val layoutId: Int
        get() = R.layout.hk_

    /**
     * The action button slot is served by the binding's titleText view, and the title slot below
     * by subtitleText.
     */
    override val actionButtonView: TextView?
        get() = binding?.titleText
    override val titleView: TextView?
        get() = binding?.subtitleText
    override val markView: View?
        get() = binding?.markView
    override val logoView: ImageView?
        get() = binding?.iconView
    override val mediaContainer: ViewGroup?
        get() = binding?.frameLayout
    override val closeView: View?
        get() = binding?.closeButton


}
