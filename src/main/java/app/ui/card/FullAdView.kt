/*
 * Renders a full ad card: getRoot inflates FullAdBinding, and the overridden properties hand its
 * close, title, description, logo, action button and media container views to the base renderer.
 */
package app.ui.card

import ad.render.view.BaseAdRenderer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding2.CardItem
import com.veldedex.weather.R
import weather.ui.home.FullAdBinding

class FullAdView:BaseAdRenderer() {
    override val layoutId: Int
        get() = R.layout.csc
    override val closeView: View
        get () = binding.close
    override val titleView: TextView
        get () = binding.title
    override val descView: TextView
        get () = binding.desc
    override val logoView: ImageView
        get() = binding.logo
    override val actionButtonView: TextView
        get() = binding.actionButton
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    /**
     * Assigned only in getRoot, so every view getter must be read after getRoot; earlier access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FullAdBinding

    override fun getRoot(context: Context, group: ViewGroup, item: CardItem): View {
        // Passing false leaves attaching the root to the caller.
        binding = FullAdBinding.inflate(LayoutInflater.from(context), group, false)
        return binding.root
    }
}
