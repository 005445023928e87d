/*
 * Runs a notice dialog with two outcomes. createBinding stores the binding and wires both buttons
 * to companion handlers, so it must run before onActivityCreated or any click. onActivityCreated
 * binds the activity-scoped ConsentViewModel, calls load(), and fills two vertical lists: menu
 * items from NoticeCache and consent items built by ConsentItemFactory. Confirm reports an event,
 * plays the animation, waits 500 ms, then sets RESULT_OK, saves one timestamp to two stores,
 * starts BridgeDelegate and dismisses. Close reports an event, sets result -2 and dismisses.
 */
package app.consent.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.impl.BridgeDelegate
import app.adapter.BaseListAdapter
import app.adapter.BindingViewHolder
import app.consent.databinding.BaseForecastBinding
import app.consent.ui.FragmentNoticeBinding
import app.consent.ui.MenuItemProvider as NoticeCache
import app.consent.databinding.ItemLinkBinding
import app.databinding.generated2.settings.MmkvSettings
import app.data.binding.EventReporter
import app.data.binding.PrefsStore
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.ScreenDimens
import app.ui.fragment.result.BaseDialogFragment
import com.qds.h.StringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Non-cancelable notice dialog with two lists. Confirming plays an animation, records the
 * current time and dismisses; closing dismisses with result code -2.
 */
class NoticeDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNoticeBinding
    /**
     * Resolved on first access; the activity scope makes this fragment share one ConsentViewModel
     * with the host activity, and requireActivity throws if the fragment is detached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ConsentViewModel::class.java)
    }

    /**
     * Inflates without attaching to the container, then stores the binding and registers the
     * listeners before the base class receives it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentNoticeBinding.inflate(inflater, container, false).also {
        binding = it
        binding.confirmButton.setOnClickListener { onActionClick(this, it) }
        binding.closeButton.setOnClickListener { dismissOnClick(this, it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val first = StringDecoder.decode(byteArrayOf(), 197)
        val second = StringDecoder.decode(byteArrayOf(), 143)
        StringBuilderHelper.build(byteArrayOf(), 126, second, first)
        binding.setViewModel(viewModel)
        viewModel.load()
        // Without LinkMovementMethod, clickable spans in policyText would render but ignore taps.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        // Each string becomes one ConsentItem, in source order.
        val consentItems = arrayOf<String>().map { ConsentItemFactory.create(it) }
        binding.menuList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // toMutableList gives the adapter its own copy, separate from the provider's list.
            adapter = EntryAdapter(requireContext(), NoticeCache.getOptionalItems().toMutableList())
        }
        binding.consentList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), consentItems.toMutableList())
        }
    }

    /** Sets the OK result, stores the current time, starts the bridge and dismisses. */
    private fun finishAndRecord() {
        setResultCode(Activity.RESULT_OK)
        // The time is read once so both stores receive the identical value.
        val now = System.currentTimeMillis()
        MmkvSettings.getInstance().longFourth = now
        PrefsStore.INSTANCE.setLastTime(now)
        // The bridge starts only after the result and timestamp are set, just before dismissal.
        BridgeDelegate.start()
        // The state-loss variant avoids IllegalStateException if this runs after the host has
        // saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer dismiss, so only the two buttons end the dialog.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun playAnimationThenDismiss() {
        // Runs on Main because the animation view must be touched on the UI thread.
        dialogScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // Fixed wait: dismissal comes 500 ms after the animation starts, whatever its length.
            delay(500)
            finishAndRecord()
        }
    }

    companion object {
        private fun onActionClick(d: NoticeDialogFragment, v: View) {
            // The event is sent before the animation begins.
            EventReporter.sendEvent(Base64Decryptor.decrypt(byteArrayOf(), 179),
                mapOf(Base64Decryptor.decrypt(byteArrayOf(), 245) to Base64Decryptor.decrypt(byteArrayOf(), 83)
                ))
            d.playAnimationThenDismiss()
        }

        private fun dismissOnClick(d: NoticeDialogFragment, v: View) {
            EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 150),
                mapOf(Base64Decryptor.decrypt(byteArrayOf(), 57) to Base64Decryptor.decrypt(byteArrayOf(), 208)
                ))
            // -2 lets the caller tell a close apart from confirmation, which is RESULT_OK (-1).
            d.setResultCode(-2)
            d.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun newInstance() = NoticeDialogFragment().apply {
            // An empty Bundle keeps arguments non-null.
            arguments = Bundle()
        }
    }

    /** Adapter for the consent item list. */
    class ItemAdapter(ctx: Context, items: List<ConsentItem>) : BaseListAdapter<ItemViewHolder, ConsentItem>(ctx, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(ItemLinkBinding.inflate(inflater, parent, false))
        override fun onBindViewHolder(h: ItemViewHolder, pos: Int) {
            // If getItem returns null, the holder is left unbound and keeps any earlier content.
            getItem(pos)?.let { h.bind(it, pos) }
        }
    }

    /** Adapter for the menu item list. */
    class EntryAdapter(ctx: Context, items: List<MenuItem>) : BaseListAdapter<EntryViewHolder, MenuItem>(ctx, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EntryViewHolder(BaseForecastBinding.inflate(inflater, parent, false))
        override fun onBindViewHolder(h: EntryViewHolder, pos: Int) {
            getItem(pos)?.let { h.bind(it, pos) }
        }
    }

    class ItemViewHolder(binding: ItemLinkBinding) : BindingViewHolder<ConsentItem, ItemLinkBinding>(binding) {
        override fun bind(item: ConsentItem, position: Int) {
            binding.setItem(item)
            // Applies the binding at once, so a recycled row shows the new item before layout.
            binding.executePendingBindings()
        }
    }
    class EntryViewHolder(binding: BaseForecastBinding) :
        BindingViewHolder<MenuItem, BaseForecastBinding>(binding) {
        override fun bind(item: MenuItem, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }
    /**
     * For example, a 1080 px screen gives 1080 × 0.86 = 928.8, rounded to 929 px.
     */
    override fun dialogWidth() = (ScreenDimens.getScreenWidth() * 0.86F).roundToInt()
}
