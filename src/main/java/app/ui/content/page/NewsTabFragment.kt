/*
 * Embeds a news widget from the DPSdk and prepares that SDK's initialisation. createFragment
 * builds widget parameters that carry one shared listener, then returns the SDK widget's fragment.
 * The listener only reports detail, refresh, click and video events through Logger2.
 * loadChannelIfNeeded runs in a coroutine: it reads the current entry's code from ReaderConfig,
 * resolves it to a channel through ConfigRepository, then hands that channel to DpSdkInitializer.
 */
package app.ui.content.page

import androidx.fragment.app.Fragment
import app.auth.session.TokenStore
import app.base.CoroutineViewModel
import app.common.util.AppContext
import app.data.config.ConfigRepository
import app.lifecycle.dispatch.DpSdkInitializer
import app.log.Logger2
import app.navigation2.ReaderConfig
import app.strings.codec.base64.Base64Decryptor
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.qds.h.StringDecoder

class NewsTabFragment : CoroutineViewModel() {

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 0x50)
    }

    /**
     * Lazy, so the repository is created only when a non-empty code first needs resolving.
     */
    private val newsModel: ConfigRepository by lazy { ConfigRepository() }

    /**
     * Written only when a code is resolved. An empty code leaves any earlier value in place.
     */
    var selectedChannel: String? = null
        private set

    /**
     * The same instance is attached to every params object that buildParams returns. Each callback
     * first calls super, then logs one fixed pair of strings with TokenStore.instance. The extra
     * maps are never read.
     */
    private val listener = object : IDPNewsListener() {
        override fun onDPNewsDetailEnter(extra: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(extra)
            Logger2.log(
                TokenStore.instance,
                Base64Decryptor.decodeString(byteArrayOf(), 0x1A),
                Base64Decryptor.decodeString(byteArrayOf(), 0xBD)
            )
        }

        override fun onDPNewsDetailExit(extra: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(extra)
            Logger2.log(
                TokenStore.instance,
                StringDecoder.decodeString(byteArrayOf(), 0xD5),
                Base64Decryptor.decodeString(byteArrayOf(), 0xF7)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            Logger2.log(
                TokenStore.instance,
                Base64Decryptor.decodeString(byteArrayOf(), 0x9D),
                StringDecoder.decodeString(byteArrayOf(), 0x7C)
            )
        }

        override fun onDPNewsItemClick(extra: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(extra)
            Logger2.log(
                TokenStore.instance,
                Base64Decryptor.decodeString(byteArrayOf(), 0xCF),
                Base64Decryptor.decodeString(byteArrayOf(), 0xEC)
            )
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            Logger2.log(
                TokenStore.instance,
                StringDecoder.decodeString(byteArrayOf(), 0xA3),
                Base64Decryptor.decodeString(byteArrayOf(), 0x12)
            )
        }
    }

    /**
     * Each call obtains a new params object, so both widget variants get their own settings but
     * share the listener.
     */
    private fun buildParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(listener)
        }
    }

    /**
     * Only style 1 builds the single-tab widget. Any other value, for example 0 or 2, builds the
     * multi-tab one.
     */
    fun createFragment(style: Int): Fragment {
        val widget = if (style == 1) {
            DPSdk.factory().createNewsOneTab(buildParams())
        } else {
            DPSdk.factory().createNewsTabs(buildParams())
        }
        return widget.fragment
    }

    // Does nothing once the SDK has been initialised; otherwise resolves the channel and initialises it.
    fun loadChannelIfNeeded() {
        // Only a value of true skips the work. A null value, before anything has been posted, goes
        // ahead just as false does.
        if (DpSdkInitializer.initLiveData.value == true) return

        launch {
            val select = ReaderConfig.getInstance().currentEntry
            val code = select?.code
            var channel: String? = null

            // This branch covers both a null entry and an empty code. It logs the case and leaves
            // channel null.
            if (code.isNullOrEmpty()) {
                Logger2.log(
                    TokenStore.instance,
                    Base64Decryptor.decodeString(byteArrayOf(), 0xA8),
                    StringDecoder.decodeString(byteArrayOf(), 0x2C)
                )
            } else {
                channel = newsModel.resolveValue(code)
                selectedChannel = channel
            }

            // Runs after either branch, so initialisation still happens with a null channel when
            // no code is available.
            DpSdkInitializer.init(AppContext.getContext(), channel)
        }
    }
}
