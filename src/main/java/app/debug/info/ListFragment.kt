/*
 * Shows a list of about entries by giving BaseListFragment its items, a RecyclerView and a data
 * binding. createBinding must run before getRecyclerView or onActivityCreated, since both read the
 * lateinit binding it sets. loadItems turns each name and description pair from AboutInfoProvider
 * into a ListItem whose summary is that description.
 */
package app.debug.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.about.AboutInfoProvider
import app.core.feature.main.databinding.ListBinding
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class ListFragment : BaseListFragment() {

    private lateinit var binding: ListBinding

    override suspend fun loadItems(): ArrayList<BaseListFragment.ListItem> {

        val items = ArrayList<BaseListFragment.ListItem>()
        // requireContext throws if the fragment is not attached when items load.
        AboutInfoProvider.getAboutItems(requireContext()).forEach { (name, description) ->
            items.appendItem(ListItem(requireContext(), name, description))
        }

        return items
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ListBinding.inflate(inflater, container, false);
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after the view is created, so the binding is set by now.
        binding.title = StringDecoder.decodeString(byteArrayOf(), 176)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 244)
        @JvmStatic
        fun create(): ListFragment {

            val fragment = ListFragment()
            // The bundle stays empty, so create only makes arguments non-null.
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    class ListItem(private val context: Context, val name: String, private val description: String) :
        BaseListFragment.AsyncListItem(name) {
        /**
         * Returns the description given at construction, with no async work.
         */
        override suspend fun computeSummary(): CharSequence {
            return description
        }
    }
}
