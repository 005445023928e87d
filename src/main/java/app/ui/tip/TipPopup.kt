/*
 * Shows a short text message in an overlay inflated from R.layout.hfu, animating the icon when it
 * first appears. Setting suppressed makes show and hide return early, so the overlay keeps
 * whatever state it has.
 */
package app.ui.tip

import android.app.Activity
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.AdDislikeListener as OverlayView
import com.veldedex.weather.R

/**
 * 简单吐司
 */
class TipPopup(activity: Activity) : OverlayView(activity, R.layout.hfu) {

    private val messageView: TextView = overlay.findViewById<TextView>(R.id.twa)!!
    private val iconView: ImageView = overlay.findViewById<ImageView>(R.id.fni)!!
    private val enterAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.dsh)

    var suppressed = false

    fun show(message: String?) {
        if (suppressed || TextUtils.isEmpty(message)) {
            return
        }

        // Only a show while hidden starts the icon animation and calls super.show(); calls while
        // already visible just replace the text.
        if (!isVisible) {
            iconView.startAnimation(enterAnimation)
            super.show()
        }

        messageView.text = message
    }

    override fun hide() {
        if (suppressed) {
            return
        }

        iconView.clearAnimation()
        super.hide()
    }

    /**
     * Unlike show, update ignores suppressed and accepts empty text, but it drops the message when
     * the overlay is not visible.
     */
    fun update(message: String) {
        if (isVisible) {
            messageView.text = message
        }
    }
}
