/*
 * Adapts an AdSmallBinding layout to BaseAdRenderer: getRoot inflates it and stores the binding,
 * and the view properties hand its child views back to the renderer.
 */
package app.ad.template.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.render.view.BaseAdRenderer
import app.binding.layout.AdSmallBinding
import app.binding2.CardItem
import com.veldedex.weather.R

class AdTemplateSmallView : BaseAdRenderer() {

    /**
     * Stays null until getRoot runs, so every view getter below returns null before inflation; a
     * later getRoot call swaps in the new binding.
     */
    private var binding: AdSmallBinding? = null

    override fun getRoot(context: Context, group: ViewGroup, item: CardItem): View {
        val binding = AdSmallBinding.inflate(LayoutInflater.from(context), group, false)
        this.binding = binding
        return binding.root
    }

    override val layoutId: Int
        get() = R.layout.ap8

    /**
     * Each getter maps one renderer slot to the binding child of the same name.
     */
    override val actionButtonView: TextView?
        get() = binding?.actionButton
    override val titleView: TextView?
        get() = binding?.titleView
    override val markView: View?
        get() = binding?.markView
    override val logoView: ImageView?
        get() = binding?.logoView
    override val mediaContainer: ViewGroup?
        get() = binding?.mediaContainer
    override val closeView: View?
        get() = binding?.closeView

}
