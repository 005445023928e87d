package app.ui.fragment.result

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** A dialog that answers with a result code (Activity.RESULT_OK, or its own codes) through [showAsDialog]. */
abstract class BaseDialogFragment : BaseBindingDialogFragment<Int>() {

    override fun createPresenter(): FragmentResultObservable<Int> = IntegerResultFragment(this)

    fun setResultCode(code: Int) {
        emitResult(code)
    }

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override val height: Int
        get() = getDialogHeight()

    open fun dialogWidth(): Int = super.getDialogWidth()

    override fun getDialogWidth(): Int = dialogWidth()

    /** The dialog's coroutine scope, cancelled when it is destroyed. */
    fun fragmentScope(): CoroutineScope = lifecycleScope

    fun dialogScope(): CoroutineScope = fragmentScope()
}
