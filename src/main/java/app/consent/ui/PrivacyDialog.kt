/*
 * Shows a privacy consent dialog that cannot be cancelled and closes through its agree or decline
 * button. Agreeing works only when the checkbox is ticked. It then sets RESULT_OK, saves the
 * current time to two settings stores, starts BridgeDelegate and dismisses. Declining sets result
 * code -2 and dismisses. The view model is shared with the host activity, and two RecyclerViews
 * show menu items and consent links through small data-binding adapters.
 */
package app.consent.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.BindingViewHolder
import app.data.binding.EventReporter
import app.data.binding.PrefsStore
import app.ads.impl.BridgeDelegate
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.ui.base2.AppProvider as ResourceStrings
import app.ui.base2.ScreenDimens
import app.ui.fragment.result.BaseDialogFragment
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import kotlin.math.roundToInt
import app.consent.databinding.BaseForecastBinding as ItemCityBinding
import app.consent.databinding.ItemLinkBinding
import app.main.core.databinding.DialogPrivacyBinding
import app.databinding.generated2.settings.MmkvSettings

class PrivacyDialog : BaseDialogFragment() {

    private lateinit var binding: DialogPrivacyBinding
    /**
     * Scoped to the host activity, so the activity and this dialog get the same ConsentViewModel;
     * lazy so requireActivity is only called on first access through viewModel, after attachment.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ConsentViewModel::class.java) }

    companion object { @JvmStatic fun newInstance(): PrivacyDialog = PrivacyDialog().apply { arguments = Bundle() } }

    private val viewModel: ConsentViewModel get() = viewModelLazy.value

    /**
     * Inflates without attaching to the container; button listeners are set here, while the view
     * model and lists are set later in onActivityCreated.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogPrivacyBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener(::onAgreeClick)
        binding.declineButton.setOnClickListener(::onDeclineClick)
        return binding
    }

    /**
     * Gives the layout its view model before calling loadAll, then fills both lists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val s0 = Base64Decryptor.decrypt(byteArrayOf(), 253)
        val s1 = Base64Decryptor.decrypt(byteArrayOf(), 55)
        TextBuilder.build(byteArrayOf(), 198, s1, s0)
        binding.viewModel = viewModel
        viewModel.loadAll()
        // Needed for links in linkText to react to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        val keys = listOf<String>()
        val keyItems = mutableListOf<ConsentItem>()
        repeat(keys.size) { index -> keyItems.add(ConsentItemFactory.create(keys[index])) }
        val cityItems = MenuItemProvider.provideCityItems()
        // The adapter gets a mutable copy of the provided items.
        with(binding.menuList) { layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false); adapter = CityAdapter(requireContext(), cityItems.toMutableList()) }
        with(binding.linkList) { layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false); adapter = LinkAdapter(requireContext(), keyItems) }
    }

    /**
     * Back press and outside taps do nothing, so in this code the dialog only closes through the
     * agree or decline handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); isCancelable = false }
    override fun onDestroyView() { super.onDestroyView() }
    /**
     * Uses 86% of the screen width, rounded; e.g. 1080 px gives 928.8, so 929.
     */
    override fun getDialogWidth(): Int = (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()

    /**
     * The event is reported on every tap, even when the checkbox blocks acceptance.
     */
    private fun onAgreeClick(view: View) {
        EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 78), mapOf(StringDecoder.decode(byteArrayOf(), 123) to Base64Decryptor.decrypt(byteArrayOf(), 39)))
        submitIfChecked()
    }

    private fun onDeclineClick(view: View) {
        EventReporter.sendEvent(Base64Decryptor.decrypt(byteArrayOf(), 99), mapOf(Base64Decryptor.decrypt(byteArrayOf(), 151) to StringDecoder.decode(byteArrayOf(), 150)))
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so -2 tells the caller apart from both.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    /**
     * If the box is unticked, a toast is shown and the dialog stays open with nothing stored.
     */
    private fun submitIfChecked() {
        if (!binding.agreeCheckBox.isChecked) {
            val msg = ResourceStrings.getString(R.string.zro)
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            return
        }
        acceptPrivacy()
    }

    /**
     * The result is set before dismissing, and one timestamp value is written to both stores so
     * they match.
     */
    private fun acceptPrivacy() {
        setResultCode(Activity.RESULT_OK)
        val now = System.currentTimeMillis()
        MmkvSettings.getInstance().longFourth = now
        PrefsStore.INSTANCE.setLastTime(now)
        BridgeDelegate.start()
        dismissAllowingStateLoss()
    }

    /**
     * Binds each ConsentItem into an ItemLinkBinding row; positions with a null item are left
     * unbound.
     */
    class LinkAdapter(context: Context, data: List<ConsentItem>) : BaseListAdapter<LinkViewHolder, ConsentItem>(context, data) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder = LinkViewHolder(ItemLinkBinding.inflate(layoutInflater, parent, false))
        override fun onBindViewHolder(holder: LinkViewHolder, position: Int) { getItem(position)?.let { holder.bind(it, position) } }
    }

    class LinkViewHolder(binding: ItemLinkBinding) : BindingViewHolder<ConsentItem, ItemLinkBinding>(binding) {
        /**
         * executePendingBindings applies the new item at once, so a recycled row does not briefly
         * show its old item.
         */
        override fun bind(item: ConsentItem, position: Int) { binding.item = item; binding.executePendingBindings() }
    }

    /**
     * Same pattern as LinkAdapter, but for MenuItem rows using ItemCityBinding.
     */
    class CityAdapter(context: Context, data: List<MenuItem>) : BaseListAdapter<CityViewHolder, MenuItem>(context, data) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder = CityViewHolder(ItemCityBinding.inflate(layoutInflater, parent, false))
        override fun onBindViewHolder(holder: CityViewHolder, position: Int) { getItem(position)?.let { holder.bind(it, position) } }
    }

    class CityViewHolder(binding: ItemCityBinding) : BindingViewHolder<MenuItem, ItemCityBinding>(binding) {
        override fun bind(item: MenuItem, position: Int) { binding.item = item; binding.executePendingBindings() }
    }
}
