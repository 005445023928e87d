/*
 * Supplies the card layout for an ad renderer. getRoot inflates the binding and starts a Lottie
 * animation that loops forever, and the overridden view properties give the renderer the views
 * from that binding.
 */
package app.ui.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ad.render.view.BaseAdRenderer
import app.binding2.CardItem
import weather.ui.home.CardBinding
import com.airbnb.lottie.LottieDrawable
import com.veldedex.weather.R

class WidgetCardHolder : BaseAdRenderer() {
    /**
     * Set only in getRoot, and every view getter below reads it, so those getters must not be used
     * before getRoot has run.
     */
    private lateinit var binding: CardBinding
    override val iconView: ImageView get() = binding.iconView
    override val titleView: TextView get() = binding.titleView
    override val descView: TextView get() = binding.descView
    override val logoView: ImageView get() = binding.logoView
    override val closeView: View get() = binding.closeView
    override val mediaContainer: ViewGroup get() = binding.mediaContainer
    override fun getRoot(context: Context, parent: ViewGroup, data: CardItem): View {
        // attachToRoot is false, so the caller must add the returned root to parent itself.
        binding = CardBinding.inflate(LayoutInflater.from(context), parent, false)
        // 循环播放 Lottie 动画，资源位于 res/raw/mlu
        binding.lottieView.apply {
            setAnimation(R.raw.mlu)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }
    override val layoutId: Int get() = R.layout.ogi
}
