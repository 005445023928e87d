/*
 * Runs a one-time agreement check backed by a boolean flag kept in the default MMKV store. While
 * the flag is unset, checkAgreement shows a result dialog and, on RESULT_OK, saves the current
 * location and shows a tip dialog. Once the flag is set, it calls the callback directly. markShown
 * writes a flag to the same store.
 */
package app.blur.qr

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.data.cache.LocationRepository
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.ui.dialog.confirm.LoadingDialogFragment
import app.ui.dialog.confirm.TipDialogFragment
import app.weather.model.LocationInfo
import com.qds.h.StringDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

object AgreementHelper {

    /**
     * Lazy, so MMKV is first opened when a flag is read or written, not when the object loads.
     */
    private val storeLazy = lazy { MMKV.defaultMMKV() }
    private val store: MMKV get() = storeLazy.value
    private val storeKey: String = StringDecoder.decodeString(byteArrayOf(), 77)

    /**
     * Reads false when the key has never been written.
     */
    val isShown: Boolean get() = store.decodeBool(StringDecoder.decodeString(byteArrayOf(), 99), false)

    fun checkAgreement(manager: FragmentManager, onAgreed: () -> Unit) {
        if (!isShown) {
            // On this path onAgreed is never invoked; only the saved location and the tip dialog
            // follow an OK result.
            LoadingDialogFragment(1001)
                .observeResult(manager, Base64Decryptor.decodeString(byteArrayOf(), 73))
                .subscribeBy { result ->
                    if (result == Activity.RESULT_OK) {
                        // Falls back to a default LocationInfo when no location is selected, so a
                        // value is always stored.
                        val location =
                            LocationRepository.selectedLocationLiveData.value?.value ?: LocationInfo()
                        PreferenceStore.getInstance()
                            .put(Base64Decryptor.decodeString(byteArrayOf(), 25), location)
                        TipDialogFragment().show(manager, Base64Decryptor.decodeString(byteArrayOf(), 130))
                    }
                }
        } else {
            // Runs synchronously, before checkAgreement returns.
            onAgreed()
        }
    }

    fun markShown() =
        store.encode(Base64Decryptor.decodeString(byteArrayOf(), 19), true)
}
