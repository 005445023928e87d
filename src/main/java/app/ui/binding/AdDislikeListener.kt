package app.ui.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Lightweight overlay added on top of an activity's content.
 *
 * This helper inflates an overlay panel into the activity's decor view
 * (initially hidden). By default a tap on the overlay hides it again.
 *
 * Toggling [show]/[hide] simply changes visibility — the view stays in the
 * hierarchy so there is no re-inflation cost on subsequent displays.
 *
 * @param activity The activity whose decor view hosts the overlay.
 * @param layoutRes The layout to inflate as the overlay.
 * @param callback Optional callback with the inflated root view for one-time customisation.
 */
open class AdDislikeListener(
    activity: Activity,
    @LayoutRes layoutRes: Int,
    callback: InflateCallback? = null
) {

    /**
     * Callback invoked once when the overlay is inflated.
     * Use it to wire click listeners, binding etc.
     */
    fun interface InflateCallback {
        /**
         * Called once after the overlay view has been inflated and added to the
         * Activity's decor view hierarchy.
         *
         * @param view The root view of the inflated layout.
         */
        fun onInflated(view: View)
    }

    /**
     * Controls whether the overlay uses the default click-to-dismiss behaviour.
     *
     * Set to `false` when the layout provides its own buttons.
     */
    var clickEnabled: Boolean = true

    /** The inflated overlay view. Visibility is managed by [show]/[hide]. */
    var overlay: View = run {
        val rootView = (activity.window.decorView as FrameLayout)
        LayoutInflater.from(activity).inflate(layoutRes, rootView, false).also {
            it.visibility = View.GONE
            it.setOnClickListener { view -> onOverlayClicked(this, view) }
            rootView.addView(it)
            callback?.onInflated(it)
        }
    }

    /** Whether the overlay is currently visible. */
    val isVisible: Boolean get() = overlay.visibility == View.VISIBLE

    /** Shows the overlay. */
    open fun show() {
        overlay.visibility = View.VISIBLE
    }

    /** Dismisses the overlay. */
    open fun hide() {
        overlay.visibility = View.INVISIBLE
    }

    companion object {

        /**
         * Handles a click on the overlay root view.
         * Dismisses the overlay if click-to-dismiss is enabled on the listener.
         *
         * @param listener The [AdDislikeListener] that owns the overlay.
         * @param view The clicked view (should be the overlay root).
         */
        private fun onOverlayClicked(listener: AdDislikeListener, view: View) {
            if (listener.clickEnabled) {
                listener.hide()
            }
        }
    }
}
