/*
 * Inflates a native ad template through its view binding and hands the inflated views to the base
 * renderer through overridden properties. getRoot must run first, since every view property reads
 * the binding it assigns.
 */
package app.ads.feed.card.view.template.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding2.CardItem
import app.ui.binding3.NativeAdTemplateBinding
import com.veldedex.weather.R
import common.view.text.TextColorHelper
import ad.render.view.BaseAdRenderer
import app.weather.config.ConfigValues as ColorResources

class NativeTemplateRenderer : BaseAdRenderer() {
    /**
     * Assigned only in getRoot; reading any view property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NativeAdTemplateBinding

    override val actionButtonView: TextView
        get() = binding.actionButton
    override val closeView: View
        get() = binding.closeView
    override val descView: TextView
        get() = binding.desc
    override val layoutId: Int
        get() = R.layout.px2
    override val logoView: ImageView
        get() = binding.logo
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer
    /**
     * Each call replaces the binding, so the view properties then point at the most recently
     * inflated layout.
     */
    override fun getRoot(context: Context, root: ViewGroup, app: CardItem): View {
        // attachToRoot is false, so root only supplies layout params and the caller attaches the
        // returned view.
        binding = NativeAdTemplateBinding.inflate(LayoutInflater.from(context), root, false)

        // Apply the configured color to the container, if one is set
        ColorResources.getColorResource(201)?.toInt()?.apply {
            // Runs only when the lookup returns a non-null value; this is that value converted to
            // Int.
            TextColorHelper.setColor(binding.container, this)
        }

        return binding.root
    }

    override val titleView: TextView
        get() = binding.title
}
