/*
 * Fills the BaseAppInfo contract with fixed values, either decoded constant strings or literals,
 * instead of reading them from the device. The only member with side effects is init, which
 * publishes a status message and then starts AppStateHolder with a new AppInfoImpl.
 */
package device.identity.provider

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync.api.AppViewModels
import app.databinding4.AppStateHolder
import app.info.config.AppInfoImpl
import app.info.config.BaseAppInfo
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class DeviceIdProvider : BaseAppInfo() {

    /**
     * Starts as false and is handed out as agreedState, so every reader of agreedState shares this
     * one instance and sees its updates.
     */
    private val loadingState = MutableLiveData(false)

    override val deviceId: String
        get() =
            StringDecoder.decodeString(byteArrayOf(),30)

    override fun init(context: Context) {
        // The status message is set before AppStateHolder starts.
        AppViewModels.getInstance().statusData.value =
            TaggedValue.create<Any>(message = Base64Decryptor.decodeString(byteArrayOf(),151))
        AppStateHolder.getInstance().start(AppInfoImpl())

    }

    override val model: String
        get() = ""
    override val brand: String
        get() = StringDecoder.decodeString(byteArrayOf(),133)
    override val oaid: String
        get() = Base64Decryptor.decodeString(byteArrayOf(),104)

    override val agreedState: MutableLiveData<Boolean>
        get() = loadingState

    /**
     * A constant -1, not a real count.
     */
    override val launchCount: Int
        get() = -1

    override val buildType: String
        get() = ""
    /**
     * Each read builds a new LiveData that already holds true, so observers of separate reads
     * share no instance.
     */
    override val consentState: LiveData<Boolean>
        get() = MutableLiveData(true)

    override fun reset() {

    }

    override var token: String
        get() = Base64Decryptor.decodeString(byteArrayOf(),198)
        set(value) {}

    override fun clearCache() {

    }

    override fun setTheme(theme: Int) {

    }

    override fun attachActivity(activity: Activity) {

    }

    override fun handleResume(activity: Activity) {
    }

    override fun handlePause(activity: Activity) {
    }
}
