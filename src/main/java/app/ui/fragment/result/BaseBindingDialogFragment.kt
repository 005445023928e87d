package app.ui.fragment.result

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.base2.BaseDialogFragment
import app.ui.base2.ScreenDimens
import app.view.drawable.StrokeShapeDrawable
import app.event.toast.DensityUtil
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

/**
 * Convenience base for [BaseDialogFragment] that wires up a [ViewDataBinding]
 * and sizes the dialog window from [getDialogWidth], [aspectRatio] and [height].
 *
 * Subclasses should:
 * - call [scheduleBinding] when they enter a state where the binding becomes active again;
 * - call [releaseBinding] whenever the layout is removed but the fragment stays alive;
 * - use [emitResult] to publish results through the presenter returned by [createPresenter].
 *
 */
abstract class BaseBindingDialogFragment<T : Any> : BaseDialogFragment() {

    /**
     * Background drawable of the dialog window, with 8dp corners when a context is available.
     */
    open val backgroundDrawable: Drawable by lazy {
        StrokeShapeDrawable(context, -1)
            .also { drawable ->
                context?.let { drawable.setCornerRadius(DensityUtil.dpToPx(it, 8).toFloat()) }
            }
    }

    /**
     * Elevation applied to the dialog decor view when non-negative.
     */
    open val elevation: Int = -1

    /**
     * Optional gravity override. Returning 0 keeps the platform default.
     */
    open val gravity: Int = 0

    open fun onConfigureWindow(window: Window) {
    }

    /**
     * Optional width/height ratio (width ÷ height). Keep 0 or negative to inherit [height].
     */
    var aspectRatio: Float = 0f

    /**
     * Desired dialog height when no aspect ratio is provided.
     */
    open val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Creates the presenter that publishes this dialog's results.
     */
    abstract fun createPresenter(): FragmentResultObservable<T>?

    private var binding: ViewDataBinding? = null
    private var presenter: FragmentResultObservable<T>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * Creates the [BaseDialog] that hosts this fragment's content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(context, theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding()
    }

    fun scheduleBinding() {
        Choreographer.getInstance().postFrameCallback { attachBinding() }
    }

    private fun attachBinding() {
        binding?.setLifecycleOwner(this)
        onBindingReady()
    }

    open fun onBindingReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let {
            it.unbind()
            it.setLifecycleOwner(null)
        }
    }

    fun releaseBinding() {
        binding?.let {
            it.unbind()
            it.setLifecycleOwner(null)
        }
        binding = null
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = createBinding(inflater, container)
        binding = viewBinding
        return viewBinding?.root
    }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding?

    private fun getOrCreatePresenter(): FragmentResultObservable<T>? {
        return presenter ?: createPresenter().also { presenter = it }
    }

    open fun emitResult(value: T) {
        getOrCreatePresenter()?.emit(value)
    }

    fun showAsDialog(
        manager: FragmentManager,
        tag: String?
    ): Observable<T> {
        return getOrCreatePresenter()!!.showDialog(manager, tag, this)
    }

    open fun getDialogWidth(): Int {
        return ScreenDimens.getScreenWidth() - (context?.let {
            DensityUtil.dpToPx(it, 72)
        } ?: 72)
    }

    inner class BaseDialog(context: Context?, theme: Int) : AppCompatDialog(context, theme) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.also { dialogWindow ->
                dialogWindow.setBackgroundDrawable(backgroundDrawable)

                val desiredWidth = getDialogWidth()
                val desiredHeight = if (aspectRatio > 0f && desiredWidth > 0) {
                    (desiredWidth / aspectRatio).roundToInt()
                } else {
                    height
                }
                dialogWindow.setLayout(desiredWidth, desiredHeight)

                dialogWindow.setClipToOutline(true)
                if (elevation >= 0) {
                    dialogWindow.decorView.elevation = elevation.toFloat()
                }

                if (gravity != 0) {
                    dialogWindow.setGravity(gravity)
                }
                onConfigureWindow(dialogWindow)
            }
        }

        public override fun onStart() {
            super.onStart()
            window?.decorView?.apply {
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
