/*
 * Stores one boolean setting in the shared reactive key-value cache and reads it back as a Single
 * whose result is delivered on the Android main thread.
 */
package app.search.viewmodel

import app.binding.viewmodel.StatefulViewModel
import app.cache.store.KvCache
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

class PreferenceViewModel : StatefulViewModel() {

    fun savePreference(enabled : Boolean) {
        val cache = KvCache.rxCache

        // The write is subscribed here and nothing is returned to the caller; only the success
        // path is handled, by writing a log entry.
        cache.putBoolean(Base64Decryptor.decrypt(byteArrayOf(), 80), enabled).subscribeBy(
            onSuccess = {
                Log2.right(StringDecoder.decode(byteArrayOf(), 70))
            }
        )
    }

    fun loadPreference(): Single<Boolean> {
        val cache = KvCache.rxCache
        // False is the default, so a missing entry yields false.
        return cache.getBoolean(Base64Decryptor.decrypt(byteArrayOf(), 106), false)
            .observeOn(AndroidSchedulers.mainThread()) // switch result to the main thread
    }
}
