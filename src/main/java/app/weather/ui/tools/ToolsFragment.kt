/*
 * Shows a vertical list of tool rows and a pin button, driven by a PinWidgetViewModel shared at
 * activity scope. loadData applies optional config styling, asks the view model to load its
 * options, and observes the status text and the option list; each new list replaces the adapter's
 * items wholesale. The lazily built adapter binds each TextSpanItem row and runs the item's action
 * when the row is clicked. onDialogReady attaches the adapter and wires the throttled pin button,
 * which requests the widget pin and sends analytics events that depend on the result.
 */
package app.weather.ui.tools

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.callback.ItemChildClickListener
import app.binding.callback.base.ItemBinderBase as LayoutItemBinder
import app.common.ui.adapter.holder.BaseViewHolder2
import app.binding.callback.BaseViewHolder as BindingHolder
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.binding.viewmodel.BaseFragment
import app.log2.Log2
import app.permission.flow.throttleClicks
import app.router.ext.ToastUtil
import app.search.viewmodel.PinWidgetViewModel
import app.statusbar.StatusBarUtils
import app.ui.binding3.GhLayoutBinding
import app.ui.binding3.ToolsFragmentBinding
import app.ui.binding.mapper.analytics.EventTracker
import app.weather.config.ConfigValues
import app.weather.icons.TextSpanItem
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import widget.style.ButtonStyler

class ToolsFragment : BaseFragment<ToolsFragmentBinding, PinWidgetViewModel>() {

    /**
     * Built once, on first access. It registers only one binder, so every item placed in it must
     * be a TextSpanItem, or the adapter has no binder for that item.
     */
    val adapter: AdapterRegistry by lazy {
        val registry = AdapterRegistry()
        val binder = object : LayoutItemBinder<TextSpanItem>(R.layout.g_h) {
            override fun createViewHolder(view: View): BaseViewHolder2<TextSpanItem> {
                return object : BindingHolder<TextSpanItem>(view) {
                    override fun bind(item: Any) {
                        val itemBinding = this.itemBinding as GhLayoutBinding
                        val tool = item as TextSpanItem
                        itemBinding.titleText.text = tool.text
                        // Type 1 shows the arrow, type 2 shows the value text instead
                        val type = tool.type
                        // Any type other than 1 or 2 touches neither view, so their visibility
                        // stays as this recycled holder last set it; a type 3 row reusing a type 2
                        // holder still shows the subtitle view.
                        if (type != 1) {
                            if (type == 2) {
                                itemBinding.subtitleText.visibility = View.VISIBLE
                                itemBinding.subtitleText.text = tool.tag
                                itemBinding.iconView.visibility = View.GONE
                            }
                        } else {
                            itemBinding.subtitleText.visibility = View.GONE
                            itemBinding.iconView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        binder.setOnItemClickListener(object : ItemChildClickListener {
            override fun onChildClick(adapter: AdapterRegistry, view: View, position: Int) {
                onToolClick(position)
            }
        })
        registry.register(TextSpanItem::class.java, binder)
        registry
    }

    private fun onToolClick(position: Int) {
        // The safe cast and the null-safe call mean that a non-TextSpanItem entry, or an item
        // without an action, makes the click do nothing.
        val item = adapter.items[position] as? TextSpanItem
        item?.action?.run()
    }

    override fun loadData() {
        // Optional header image and button style supplied by the config
        val backgroundRes = ConfigValues.lookup(101)
        // Each lookup may return null, and then the layout's own image or button style stays; a
        // found value is converted to an Int resource or style id.
        if (backgroundRes != null) {
            binding.imageview7.setImageResource(backgroundRes.toInt())
        }
        val buttonStyle = ConfigValues.lookup(102)
        if (buttonStyle != null) {
            ButtonStyler.applyStyle(binding.pinButton, buttonStyle.toInt())
        }
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), true)

        val vm = viewModel
        vm.loadOptions(requireActivity())
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed and are not stacked up on a recreated view.
        viewModel.statusMessage.observe(viewLifecycleOwner, Observer { status -> binding.text.text = status })
        viewModel.pinOptions.observe(viewLifecycleOwner, Observer { options ->
            Log2.printLine(
                StringDecoder.decodeString(byteArrayOf(), 199),
                StringDecoder.decodeString(byteArrayOf(), 191) + options
            )
            // The whole list is swapped in, so notifyDataSetChanged redraws every row instead of
            // diffing the old and new lists.
            adapter.items = options
            adapter.notifyDataSetChanged()
        })
        EventTracker.sendEvent05()
    }

    override fun onDialogReady() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.pinButton.text = StringDecoder.decodeString(byteArrayOf(), 110)
        val button = binding.pinButton
        button.throttleClicks {
            val vm = viewModel
            // The toast is shown whatever the result. The Boolean only picks event 03 or event 31,
            // and event 06 is sent on every click.
            val supported = vm.requestPinWidget(requireContext())
            ToastUtil.showToast(
                this@ToolsFragment,
                StringDecoder.decodeString(byteArrayOf(), 190)
            )
            if (supported) {
                EventTracker.sendEvent03()
            } else {
                EventTracker.sendEvent31()
            }
            EventTracker.sendEvent06()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so the light status bar returns after another screen changes
        // it, not only on the first load.
        StatusBarUtils.setDecorViewLightStatus(requireActivity(), true)
    }

    override fun getLayoutResId(): Int {
        return R.layout.zim
    }

    override fun createViewModel(): PinWidgetViewModel {
        // Scoped to the activity, so fragments of the same activity share one instance that
        // outlives this fragment's view. NewInstanceFactory builds it through its no-argument
        // constructor.
        return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PinWidgetViewModel::class.java)
    }
}
