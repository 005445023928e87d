/*
 * Loads remote settings into an AppConfig2 and hands the outcome back through a LiveData. invoke
 * starts ConfigManager.loadStatus, whose callback copies each stored value into config and then
 * posts a success; if an exception is thrown, a failure is posted instead. In both cases invoke
 * then suspends until the LiveData holds a value and returns that value.
 */
package app.cache.session.loader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.config.remote.AppConfig2
import app.config6.ConfigManager
import app.data.binding.EventReporter
import app.network.model.ApiResponse
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlinx.coroutines.flow.first

class ConfigLoadCoroutine(private val data: MutableLiveData<ApiResponse<AppConfig2>>, private val config: AppConfig2) {

    suspend operator fun invoke(): ApiResponse<AppConfig2> {
        try {
            ConfigManager.getSharedInstance()
                .loadStatus { code -> applyStoredSettings(config, data, code) }
        } catch (e: Exception) {
            // A null exception message becomes the text "null" through toString.
            data.postValue(ApiResponse.of(msg = e.message.toString()))
        }
        // postValue delivers later on the main thread, so the result is awaited through the flow;
        // if data already holds a value, first returns it at once.
        return data.asFlow().first()
    }

    private fun applyStoredSettings(
        config: AppConfig2,
        data: MutableLiveData<ApiResponse<AppConfig2>>,
        code: Int,
    ) {
        val mode = ConfigManager.getSharedInstance().getConfigString(Base64Decryptor.decodeString(byteArrayOf(), 128))
        if (mode.isNotEmpty()) {
            // The event is sent only for one particular mode value, but the mode is stored
            // whenever it is non-empty.
            if (mode == Base64Decryptor.decodeString(byteArrayOf(), 11)) {
                EventReporter.sendEvent(Base64Decryptor.decodeString(byteArrayOf(), 47), mapOf(Base64Decryptor.decodeString(byteArrayOf(), 6) to Base64Decryptor.decodeString(byteArrayOf(), 72)))
            }
            config.setMode(mode)
        }
        val privacy = ConfigManager.getSharedInstance().getConfigString(StringDecoder.decodeString(byteArrayOf(), 222))
        val privacy2 = privacy.toIntOrNull()
        // A missing or non-numeric value counts as 1: "abc" gives null, then 1, and so the first
        // string, while "0" or "-3" picks the second.
        config.setPrivacy(if ((privacy2 ?: 1) > 0) Base64Decryptor.decodeString(byteArrayOf(), 203) else StringDecoder.decodeString(byteArrayOf(), 30))
        val wallpaperValue = ConfigManager.getSharedInstance().getConfigValue(StringDecoder.decodeString(byteArrayOf(), 190))
        // Empty values are skipped here and in the checks below, so config keeps whatever it
        // already held for that field.
        if (wallpaperValue.isNotEmpty()) {
            config.setWallpaper(wallpaperValue)
        }
        val permissionValue = ConfigManager.getSharedInstance().getConfigValue(Base64Decryptor.decodeString(byteArrayOf(), 202))
        if (permissionValue.isNotEmpty()) {
            config.setPermission(permissionValue)
        }
        val widgetValue = ConfigManager.getSharedInstance().getConfigValue(StringDecoder.decodeString(byteArrayOf(), 1))
        if (widgetValue.isNotEmpty()) {
            config.setWidget(widgetValue)
        }
        val nqdt = ConfigManager.getSharedInstance().getConfigValue(StringDecoder.decodeString(byteArrayOf(), 24))
        if (nqdt.isNotEmpty()) {
            config.setNqdt(nqdt)
        }
        // The success is posted only after every field above has been applied.
        data.postValue(ApiResponse.success(config))
    }

}
