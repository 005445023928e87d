/*
 * Answers yes/no checks from the SdkManager tracking flag and from RemoteConfig values; canProceed
 * passes when tracking is enabled or when the RemoteConfig snapshot is missing or not valid.
 */
package app.permission.flow

import app.data.binding.SdkManager
import app.config.remote.RemoteConfig
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

object AdLoader {
    fun isOnline(): Boolean {
        return SdkManager.isTrackingEnabled()
    }

    fun canProceed(): Boolean {
        // Short-circuits, so the snapshot is read only when tracking is disabled.
        return isOnline() || isSessionInvalid()
    }

    fun isEmptyKey(): Boolean {
        val remoteStr = RemoteConfig.getString(StringDecoder.decode(byteArrayOf(), 91))
        return remoteStr.isEmpty() || remoteStr == StringDecoder.decode(byteArrayOf(), 94)
    }

    fun isFlagDisabled(): Boolean {
        return RemoteConfig.getString(Base64Decryptor.decrypt(byteArrayOf(), 12)) == Base64Decryptor.decrypt(byteArrayOf(), 199)
    }

    fun isSessionInvalid(): Boolean {
        val trackingConfig = RemoteConfig.snapshot
        // A null snapshot counts as invalid, so canProceed is true before any snapshot exists.
        return trackingConfig == null || !trackingConfig.isValid()
    }
}
