/*
 * Holds one process-wide app state, created lazily on the first getInstance call, with LiveData
 * flags for readiness and busyness, the current AppConfig and a logging switch. start stores the
 * given config, resets the cooldown manager, installs screen adaptation through
 * AutoSizeInitializer and then sets ready to true. Calls made after that return early.
 */
package app.databinding4

import androidx.lifecycle.MutableLiveData
import app.info.config.AppInfoImpl as DefaultAppConfig
import app.lazy.clock.CooldownManager
import app.log2.Log2
import app.state.AppConfig
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class AppStateHolder private constructor() {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still build a
         * single holder.
         */
        private val lazyInstance = lazy { AppStateHolder() }

        @JvmField
        val tag: String = Base64Decryptor.decodeString(byteArrayOf(), 205)

        private fun resolve(): AppStateHolder {
            return lazyInstance.value
        }

        @JvmStatic
        fun getInstance(): AppStateHolder {
            return resolve()
        }
    }
    /**
     * Used until start or setConfig replaces it.
     */
    private var config:AppConfig=DefaultAppConfig()
    /**
     * start sets this through setValue, which LiveData only allows on the main thread, so start
     * must be called there.
     */
    val ready =MutableLiveData(false)

    val busy =MutableLiveData(false)

    // 只执行一次，已就绪时直接返回
    fun start(config:AppConfig) {
        // Readiness is the only guard against repeating setup, so a second start keeps the first
        // config.
        if (isReady()) {
            return
        }
        Log2.d(
            Base64Decryptor.decodeString(byteArrayOf(), 240),
            StringDecoder.decode(byteArrayOf(), 103)
        )
        this.config=config
        CooldownManager.getInstance().apply {
            resetCooldown()
        }
        AutoSizeInitializer.init()
        ready.value = true
        Log2.d(
            StringDecoder.decode(byteArrayOf(), 183),
            StringDecoder.decode(byteArrayOf(), 174)
        )
    }
    fun isReady(): Boolean {
        // A null LiveData value counts as not ready.
        return ready.value?:false
    }
    fun getConfig():AppConfig {
        return config
    }
    fun setConfig(config:AppConfig){
        this.config =config
    }
    // 同步更新日志开关
    var enabled: Boolean = false
        set(value) {
            field = value
            // Reads the field after assigning it, so the logger gets the new value.
            Log2.getInstance().setEnabled(enabled)
        }
}
