/*
 * Reads title, url and source from the fragment arguments and sets the toolbar title. It then gets
 * a child fragment from the router, passing url and source as string extras, and adds it into
 * binding.container. Tapping navigation asks a BaseActivity host to dismiss itself.
 */
package app.router.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.BaseActivity
import app.ui.base2.BaseFragment
import app.ui.base2.BindingFragment
import app.ui.toolbar.ToolbarBinding
import com.qds.h.StringDecoder

class WebContainerFragment : BindingFragment<ToolbarBinding>() {

    @JvmField
    var title = ""

    @JvmField
    var url = ""

    @JvmField
    var source = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolbarBinding =
        ToolbarBinding.inflate(inflater, parent, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each also returns the same title, so title keeps the first value while url and source
        // are assigned as side effects. A key missing from present arguments yields the empty
        // default.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 34), "").toString()
            .also { url = arguments?.getString(StringDecoder.decode(byteArrayOf(), 60), "").toString() }
            .also { source = arguments?.getString(StringDecoder.decode(byteArrayOf(), 224), "").toString() }

        binding.toolbar.title = title

        // Does nothing if the host is not a BaseActivity.
        binding.toolbar.setNavigationOnClickListener { _ ->
            (activity as? BaseActivity)?.dismissActivity()
        }

        // The hard cast needs the route to yield a BaseFragment; any other result, including null,
        // throws.
        val fragment = Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 140))
            .withString(StringDecoder.decode(byteArrayOf(), 154), url)
            .withString(Base64Decryptor.decrypt(byteArrayOf(), 215), source)
            .navigation() as BaseFragment

        // The child goes into the container with a fixed tag, using the child fragment manager so
        // its lifecycle follows this fragment.
        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, Base64Decryptor.decrypt(byteArrayOf(), 106))
            .commit()
    }
}
