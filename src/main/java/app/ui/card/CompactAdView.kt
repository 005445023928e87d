/*
 * Renders a compact ad card: getRoot inflates CompactAdBinding, and the overridden properties hand
 * its close, title, logo and icon views to the base renderer.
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
import weather.ui.home.CompactAdBinding

class CompactAdView:BaseAdRenderer() {
    override val layoutId: Int
        get() = R.layout.myj
    override val closeView: View
        get () = binding.close
    override val titleView: TextView
        get () = binding.title
    override val logoView: ImageView
        get() = binding.logo
    override val iconView: ImageView
        get() = binding.icon

    /**
     * Set only in getRoot, so any view getter read before getRoot runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CompactAdBinding

    override fun getRoot(context: Context, group: ViewGroup, item: CardItem): View {
        // With attachToParent false, the caller attaches the returned root.
        binding = CompactAdBinding.inflate(LayoutInflater.from(context), group, false)
        return binding.root
    }
}
