/*
 * Shows a toolbar titled from the title field, and finishes the host activity on navigation click.
 * When the activity is created, it fetches an ItemWeatherBinding.Callback through getOrCache and
 * registers itself with it. Set title before onActivityCreated runs.
 */
package app.router.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.router.ext.getOrPut as getOrCache
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.ui.base2.BindingFragment
import app.ui.toolbar.ToolbarBinding as ToolbarFragmentBinding

class ToolbarFragment : BindingFragment<ToolbarFragmentBinding>() {

    @JvmField
    var title = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolbarFragmentBinding =
        ToolbarFragmentBinding.inflate(inflater, parent, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If no callback is found, it returns here, so the title and the navigation listener are
        // never set.
        val bridge: ItemWeatherBinding.Callback =
            PreferenceStore.getInstance().getOrCache(Base64Decryptor.decrypt(byteArrayOf(), 214)) ?: return
        bridge.register(this)

        binding.toolbar.title = title

        binding.toolbar.setNavigationOnClickListener { _ -> activity?.finish() }
    }
}
