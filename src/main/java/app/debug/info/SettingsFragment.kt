/*
 * Shows a debug screen with a switch bound to a stored flag and a list of three rows whose values
 * are computed by suspending calls. Each row reads the remote config snapshot, takes its ad config
 * and renders one value from it. If the snapshot or its ad config is absent, the row shows a fixed
 * fallback text instead. getRecyclerView reads binding, so it only works after createBinding has
 * run.
 */
package app.debug.info

import ad.config.model.RemoteAdConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.remote.AppConfig
import app.config.remote.RemoteConfig
import app.data.binding.SdkManager
import app.databinding.FragmentDebugInfoBinding
import app.launch.config.FlagStore
import app.lazy.clock.CooldownManager
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : BaseListFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDebugInfoBinding

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FragmentDebugInfoBinding.inflate(inflater, container, false)
        setupSwitch()
        return binding
    }

    fun setupSwitch() {
        // The initial state is set before the listener is attached, so loading the stored value
        // does not write it back through onCheckedChanged.
        binding.debugSwitch.isChecked = FlagStore.INSTANCE.isFlagged
        binding.debugSwitch.setOnCheckedChangeListener(::onCheckedChanged)
    }

    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Every toggle writes straight to the store, with nothing to confirm or undo it.
        FlagStore.INSTANCE.isFlagged = checked
    }

    override suspend fun loadItems(): ArrayList<BaseListFragment.ListItem> {
        val items = ArrayList<BaseListFragment.ListItem>(2)
        // Rows appear in the order they are added: InfoItem, SummaryItem, DateItem.
        addItem(items, InfoItem())
        addItem(items, SummaryItem())
        addItem(items, DateItem())
        return items
    }


    /**
     * 单项值解析列表项：先挂起取一次远程配置快照，再据快照算出要展示的值。
     *
     * 本基类统一处理挂起取值与空配置兜底，子类只需：
     *  - selectValue：从快照中挑出要展示的那个值对象（或给 null 表示缺失）；
     *  - computeValue：把该值渲染成展示文本。
     *
     * @param F 本项关心的快照子对象类型。
     */
    abstract class ResolvingItem<F>(
        title: CharSequence,
    ) : BaseListFragment.AsyncListItem(title) {

        /** 从远程配置快照中挑出本项要展示的值；为 null 表示该配置缺失。 */
        abstract fun selectValue(appConfig: AppConfig): F?

        /** 把已取到的值渲染成 value 文本（已保证 [appConfig]、[value] 皆非 null）。 */
        abstract suspend fun computeValue(appConfig: AppConfig, value: F): CharSequence

        /**
         * Checks in a fixed order: a missing snapshot gives the first fallback, a missing selected
         * value gives the second, and only then is computeValue called, which is why its arguments
         * can be non-null.
         */
        override suspend fun computeSummary(): CharSequence {
            val appConfig = RemoteConfig.snapshot
                ?: return StringDecoder.decode(byteArrayOf(), 53)

            val value = selectValue(appConfig)
                ?: return Base64Decryptor.decrypt(byteArrayOf(), 10)

            return computeValue(appConfig, value)
        }

    }

    /**
     * value 取自快照中的广告配置 [RemoteAdConfig]。
     */
    abstract class ConfigItem(
        title: CharSequence,
    ) : ResolvingItem<RemoteAdConfig>(title) {

        /**
         * Returns null when the snapshot has no ad config, which leads computeSummary to its
         * second fallback.
         */
        override fun selectValue(appConfig: AppConfig): RemoteAdConfig? = appConfig.adConfig
    }

    class InfoItem : ConfigItem(
        Base64Decryptor.decrypt(byteArrayOf(), 61),
    ) {
        /**
         * Uses neither argument and reads the tracking state from SdkManager, but the row still
         * shows it only when an ad config is present.
         */
        override suspend fun computeValue(
            appConfig: AppConfig,
            value: RemoteAdConfig,
        ): CharSequence = SdkManager.isTrackingEnabled().toString()
    }

    class SummaryItem : ConfigItem(
        Base64Decryptor.decrypt(byteArrayOf(), 22),
    ) {

        override suspend fun computeValue(
            appConfig: AppConfig,
            value: RemoteAdConfig
        ): CharSequence = "${value.animStyleCtr}"
    }


    class DateItem : ConfigItem(
        Base64Decryptor.decrypt(byteArrayOf(), 4),
    ) {

        /**
         * Uses neither argument and shows the text form of the cooldown manager's secondary
         * record.
         */
        override suspend fun computeValue(
            appConfig: AppConfig,
            value: RemoteAdConfig
        ): CharSequence = CooldownManager.getInstance().secondaryRecord.toString()


        /**
         * The timestamp is taken as milliseconds since the epoch by Date and formatted in the
         * default locale.
         */
        fun formatDate(timestamp: Long): String {
            val formatter = SimpleDateFormat(
                Base64Decryptor.decrypt(byteArrayOf(), 206)
            )
            val date = Date(timestamp)
            return formatter.format(date)
        }

    }



    companion object {


        @JvmStatic
        fun newInstance(): SettingsFragment {
            // An empty Bundle is attached so arguments is non-null for the new fragment.
            val args = Bundle()
            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
