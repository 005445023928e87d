/*
 * Turns a content key into a fragment wrapped in TaggedValue and hands it to a callback. One
 * decoded key is served at once from ReaderHost at position 0; every other key is resolved through
 * TabPageHelper inside the activity's lifecycleScope. Missing tabs, empty observables and thrown
 * errors become a TaggedValue built with a decoded message instead of an exception. The class
 * keeps no state of its own.
 */
package ui.loading.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.navigation2.ReaderHost
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import app.tabs.TabPageHelper
import com.qds.h.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class LoadingViewModel : ViewModel() {
    fun loadFragment(activity: FragmentActivity, key: String, callback: BooleanConsumer<TaggedValue<Fragment>>) {
        if (key == Base64Decryptor.decode(byteArrayOf(), 128)) {
            fetchFragmentAsync(activity, key, callback)
        } else {
            // The coroutine belongs to the activity's lifecycle, so it is cancelled with the
            // activity rather than with this ViewModel.
            activity.lifecycleScope.launch {
                val result = fetchFragment(activity, key)
                callback.accept(result)
            }
        }
    }

    private fun fetchFragmentAsync(activity: FragmentActivity, key: String, callback: BooleanConsumer<TaggedValue<Fragment>>) {
        // Runs synchronously, so the callback fires before loadFragment returns.
        val fragment = ReaderHost.get().createFragmentAt(0, Base64Decryptor.decode(byteArrayOf(), 161))
        if (fragment != null) {
            callback.accept(TaggedValue.of(fragment))
        } else {
            callback.accept(TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 217)))
        }
    }

    private suspend fun fetchFragment(activity: FragmentActivity, key: String): TaggedValue<Fragment> {
        val tab = TabPageHelper.getTabConfig(key)
        if (tab == null) {
            return TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 115))
        } else {
            val fragmentObservable = TabPageHelper.createFragmentObservable(activity, tab)
            val result = try {
                // Returns null when the observable completes without emitting, which maps to its
                // own message.
                val fragment = fragmentObservable.awaitFirstOrNull()
                if (fragment != null) {
                    TaggedValue.of(fragment)
                } else {
                    TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 211))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 79))
            }
            return result ?: TaggedValue.create(message = StringDecoder.decode(byteArrayOf(), 115))
        }
    }

    companion object {
        val TAG: String = Base64Decryptor.decode(byteArrayOf(), 162)
    }
}
