/*
 * Provides a base screen that draws edge to edge behind a transparent status bar, with short-edge
 * cutouts on API 28 and up, and can pin the font scale to 1 from a config setting. onCreate
 * applies the window settings, calls the platform onCreate, inflates layoutId through
 * DataBindingUtil, then hands control to the subclass's initViews. On resume and pause, the object
 * held in lifecycleListener gets onAttach or onDetach with this activity, but only when it is a
 * LifecycleListener.
 */
package app.databinding.layout.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.ConfigKeys
import app.config.ConfigRegistry
import app.listener.api.ItemListener as LifecycleListener
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes
    private val layoutId: Int
) : AppCompatActivity() {

    /**
     * Built on first read by the subclass's createViewModel, not during construction.
     */
    protected val viewModel: VM by lazy { createViewModel() }

    private val lifecycleListener = AtomicReference<Any?>(null)

    private var finishing = false

    abstract fun createViewModel(): VM

    // Unless the setting allows it (or is unset), the font scale is pinned to 1.
    override fun getResources(): Resources {
        // A missing setting counts as true, so the system font scale is followed unless the key is
        // explicitly false.
        return if (ConfigRegistry.get<Boolean>(ConfigKeys.FOLLOW_SYSTEM_FONT_SCALE) ?: true) {
            super.getResources()
        } else {
            val configuration = super.getResources().configuration
            // Works on the Resources of a new context built from the current configuration, not on
            // super.getResources() itself.
            val context = createConfigurationContext(configuration)
            context.resources.apply {
                this.configuration.fontScale = 1f
                // scaledDensity is recomputed so sp sizes match dp; for example, density 3 with
                // fontScale 1 gives scaledDensity 3.
                displayMetrics.scaledDensity = displayMetrics.density * this.configuration.fontScale
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are applied before the content view is set, so the layout is laid out
        // full screen from the start.
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        with(window.decorView) {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        super.onCreate(savedInstanceState)
        // The layout is inflated only after super.onCreate, and initViews then gets the same
        // saved-state bundle.
        DataBindingUtil.setContentView<VB>(this, layoutId)
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onPause() {
        super.onPause()
        // Any other stored value, including null, is ignored.
        lifecycleListener.get().let {
            if (it is LifecycleListener) {
                it.onDetach(this)
            }
        }
        if (isFinishing && !finishing) {
            finishing = true
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleListener.get().let {
            if (it is LifecycleListener) {
                it.onAttach(this)
            }
        }
    }

}
