package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ad.config.manager.AdConfigManager
import app.adapter.BaseListAdapter2
import app.adapter.BindingViewHolder
import app.cache.store.KvCache
import app.config.remote.RemoteConfig
import app.debug.info.FeedbackPromptTask as AppConfig
import app.data.binding.EventReporter
import app.data.binding.SdkManager
import app.databinding.generated2.settings.FragmentSettingsBinding
import app.databinding.generated2.settings.ItemSettingBinding
import app.databinding.generated2.channel.AppChannel
import app.fragment.navigation.AppReporter
import app.launch.init.ActivityTracker
import app.log2.Log2
import app.permission.flow.SettingsNavigator
import app.router.navigation.Navigator
import app.sdk.SdkFeature
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.BindingFragment
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

class SettingsFragment : BindingFragment<FragmentSettingsBinding>() {

    companion object {
        //Log
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 1)
    }

    private lateinit var settingsBinding: FragmentSettingsBinding

    private val aws = mutableListOf<SettingItem>()

    data class SettingItem(
        val objectId: Int,
        val name: CharSequence,
        val type: Int
    ) {

        constructor(objectId: Int, name: CharSequence, type: Int, action: Runnable) : this(objectId, name, type) {
            this.action = action
        }

        companion object {

            //点击跳转
            const val TYPE_CLICK = 0x1

            // 点击不跳转
            const val TYPE_ACTION = 0x2

            // switch开关
            const val TYPE_SWITCH = 0x3

        }

        var desc = ""

        var action: Runnable? = null
    }


    inner class ItemAdapter(
        context: Context
    ) :
        BaseListAdapter2<SettingItem, BindingViewHolder<SettingItem, ItemSettingBinding>>(context) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<SettingItem, ItemSettingBinding> {
            val binding = ItemSettingBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemViewType(position: Int): Int {
            return currentList[position].type
        }


        override fun onBindViewHolder(holder: BindingViewHolder<SettingItem, ItemSettingBinding>, position: Int) {
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }

    }

    inner class ItemViewHolder(
        binding: ItemSettingBinding
    ) :
        BindingViewHolder<SettingItem, ItemSettingBinding>(binding), View.OnClickListener {
        override fun bind(it: SettingItem, pos: Int) {
            binding.apply {
                root.setOnClickListener(this@ItemViewHolder)
                item = it
                executePendingBindings()
                mSwitch(binding = binding)
                if (it.type == SettingItem.TYPE_SWITCH) {
                    click(binding)
                }
            }
        }

        override fun onClick(view: View) {
            binding.item?.let { item ->
                item.action?.run()
            }
        }

    }

    private var isSwitchOn = true
    private fun aSettingB() {
        ActivityTracker.getInstance().enabled = false
        lifecycleScope.launch {
            val cs = Dispatchers.Default
            val kvs = listOf(
                StringDecoder.decode(byteArrayOf(), 29) to SdkManager.getAppIdString(),
                StringDecoder.decode(byteArrayOf(), 189) to SdkManager.getUserAgent(),
                StringDecoder.decode(byteArrayOf(), 118) to SdkManager.getPrivateKey()
            ).map { "${it.first}=${it.second}" }
            var ds = kvs.joinToString(separator = StringDecoder.decode(byteArrayOf(), 191)) { it }
            ds = ds.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            var url = RemoteConfig.getString(Base64Decryptor.decode(byteArrayOf(), 178)) +
                    Base64Decryptor.decode(byteArrayOf(), 248) + ds
            Navigator.navigate(
                context,
                Navigator.RouteParams(
                    title = url,
                    Base64Decryptor.decode(byteArrayOf(), 0),
                    StringDecoder.decode(byteArrayOf(), 152)
                )
            )
        }
    }

    private fun click(binding: ItemSettingBinding) {
        binding.switchArea.setOnClickListener {
            mSwitchB(binding, it)
        }
    }

    private fun mSwitchB(
        binding: ItemSettingBinding,
        view: View
    ) {
        // the stored state is updated asynchronously, so isSwitchOn still holds the old value here
        saveSwitchState(!isSwitchOn)
        if (isSwitchOn) {
            binding.switchIcon
                .setBackgroundResource(R.drawable.r6h)
        } else {
            binding.switchIcon
                .setBackgroundResource(R.drawable.oax)
        }

    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun showAllA() {
        aws.clear()
        val statusCacheManager = AdConfigManager.instance.remoteAdConfig
        if (statusCacheManager?.pageConfig?.showSettingPage == true) {
            aws.add(
                SettingItem(1, StringDecoder.decode(byteArrayOf(), 62), SettingItem.TYPE_CLICK, Runnable {
                    SettingsNavigator.openAppSettings(requireContext())
                })
            )
        }
        // 版本
        aws.add(
            SettingItem(
                0,
                Base64Decryptor.decode(byteArrayOf(), 149),
                SettingItem.TYPE_ACTION,
                AppConfig(requireActivity())
            ).apply {
                desc = "v" + SdkManager.requireAppInfo().getAppVersion();
            })
        if (SdkFeature.sdkEnable && !SdkManager.isTrackingEnabled()) {
            val sdkConfig = SdkManager.initLiveData.value
            if (sdkConfig == false) {
                val switchItem = SettingItem(3, StringDecoder.decode(byteArrayOf(), 127), SettingItem.TYPE_SWITCH, Runnable {
                })
                aws.add(switchItem)
            }
        }
        aws.add(
            SettingItem(1, StringDecoder.decode(byteArrayOf(), 200), SettingItem.TYPE_CLICK, Runnable {
                AppReporter.sendAppInfo()
            })
        )
        aws.add(
            SettingItem(1, StringDecoder.decode(byteArrayOf(), 88), SettingItem.TYPE_CLICK, Runnable {
                AppReporter.sendLogs()
            })
        )
        aws.add(
            SettingItem(1, StringDecoder.decode(byteArrayOf(), 170), SettingItem.TYPE_CLICK, Runnable {
                aSettingB()
            })
        )
        val channel = settingB()
        if (channel.isNotEmpty()) {
            binding.channelItem =
                SettingItem(4, StringDecoder.decode(byteArrayOf(), 224), SettingItem.TYPE_ACTION, Runnable {

                }).apply {
                    desc = channel
                }
        }

        val adapter = ItemAdapter(requireContext())

        binding.recycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recycler.adapter = adapter
        adapter.submitList(aws)
    }

    fun saveSwitchState(cond: Boolean) {
        KvCache.rxCache.putBoolean(StringDecoder.decode(byteArrayOf(), 240), cond)
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onSuccess = {
                Log2.alert(Base64Decryptor.decode(byteArrayOf(), 119) + cond)
                isSwitchOn = cond
            })
    }

    fun mSwitch(
        binding: ItemSettingBinding,
    ) {
        KvCache.rxCache.getBoolean(Base64Decryptor.decode(byteArrayOf(), 80), true)
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onSuccess = {
                    Log2.alert(Base64Decryptor.decode(byteArrayOf(), 1) + it)
                    // 根据存储的值设置初始状态
                    isSwitchOn = it
                    if (isSwitchOn) {
                        binding.switchIcon
                            .setBackgroundResource(R.drawable.oax)
                    } else {
                        binding.switchIcon
                            .setBackgroundResource(R.drawable.r6h)
                    }
                }
            )
    }

    fun settingB(): String {
        var channelName = ""
        val channel: Int = AppReporter.getAppChannel();
        when (channel) {
            AppChannel.CHANNEL_1.channel -> {
                channelName = StringDecoder.decode(byteArrayOf(), 4)
            }

            AppChannel.CHANNEL_2.channel -> {
                channelName = Base64Decryptor.decode(byteArrayOf(), 66)
            }

            AppChannel.CHANNEL_3.channel -> {
                channelName = StringDecoder.decode(byteArrayOf(), 131)
            }

            AppChannel.CHANNEL_4.channel -> {
                channelName = StringDecoder.decode(byteArrayOf(), 137)
            }

            AppChannel.CHANNEL_5.channel -> {
                channelName = StringDecoder.decode(byteArrayOf(), 32);
            }

            AppChannel.CHANNEL_6.channel -> {
                channelName = Base64Decryptor.decode(byteArrayOf(), 31);
            }

            AppChannel.CHANNEL_7.channel -> {
                channelName = StringDecoder.decode(byteArrayOf(), 42);
            }

            AppChannel.CHANNEL_8.channel -> {
                channelName = Base64Decryptor.decode(byteArrayOf(), 239);
            }

            AppChannel.CHANNEL_9.channel -> {
                channelName = Base64Decryptor.decode(byteArrayOf(), 114);
            }

            AppChannel.CHANNEL_10.channel -> {
                channelName = Base64Decryptor.decode(byteArrayOf(), 53);
            }

            else -> {
                channelName = StringDecoder.decode(byteArrayOf(), 101)
            }
        }
        return channelName;

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSettingsBinding {
        settingsBinding = FragmentSettingsBinding.inflate(inflater, parent, false)

        return settingsBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 4))
        activity?.title = StringDecoder.decode(byteArrayOf(), 181)
        showAllA()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ActivityTracker.getInstance().enabled = true

    }

}
