/*
 * Shows a full-width, full-height dialog, anchored top and centre, whose toolbar shows a title and
 * whose container hosts a fragment built by Navigator from three string arguments.
 * onActivityCreated reads the arguments into the public fields, sets up the toolbar and adds the
 * routed fragment to the container. createBinding must run before it, since that is where binding
 * is assigned. Every dismissal sets result code 1.
 */
package app.ui.options

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ui.fragment.result.BaseDialogFragment
import app.router.navigation.Navigator
import app.main.ui.databinding.DialogLayoutBinding
import app.fragment.navigation.WindowUiHelper
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder

// 带工具栏的全屏对话框，按参数在容器中加载路由页面
open class OptionsDialogFragment : BaseDialogFragment() {

    @JvmField
    var title: String = ""
    @JvmField
    var subtitle: String = ""

    @JvmField
    var description: String = ""

    /**
     * Assigned only in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLayoutBinding

    companion object {
        @JvmStatic
		fun newInstance() = OptionsDialogFragment()

		@JvmField
		val DEFAULT_TAG = Base64Decryptor.decodeString(byteArrayOf(), 29)

    }


	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding =
		DialogLayoutBinding.inflate(inflater, parent, false).also { binding = it }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

		// With no dialog or window, the transparent layout is not applied.
		dialog?.window?.let { window ->

			WindowUiHelper.applyTransparentLayout(window)

		}

		// 参数缺失时与 String.valueOf(null) 一样得到 "null"
		title = arguments?.getString(StringDecoder.decodeString(byteArrayOf(), 42), "") + ""

        subtitle = arguments?.getString(Base64Decryptor.decodeString(byteArrayOf(), 75), "") + ""

        description = arguments?.getString(Base64Decryptor.decodeString(byteArrayOf(), 132), "") + ""

		binding.toolbar.title = title

        binding.toolbar.setNavigationOnClickListener {

            dismiss()

        }
        // Positional order matters: subtitle is the first RouteParams argument, title the second,
        // and description is passed by name.
        val fragment = Navigator.navigateToFragment(
			requireContext(),
			Navigator.RouteParams(subtitle, title, description = description),
        )
        // commit schedules the add rather than running it at once; the fragment goes into the
        // binding's container under a fixed tag.
        childFragmentManager.beginTransaction().add(binding.container.id, fragment, StringDecoder.decodeString(byteArrayOf(), 85)).commit()


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal: the toolbar button, back or a touch outside.
        setResultCode(1)
    }

    override fun getTheme(): Int = R.style.OptionsDialogTheme


    override fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val backgroundDrawable: Drawable
        get() = ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

    override val gravity: Int
        get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL
}
