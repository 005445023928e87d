/*
 * Registered with DRouter as a LifecycleStateListener service, this class keeps two LiveData
 * holders. register posts a BindingEntry into stateLiveData, and observe subscribes a callback to
 * indexLiveData.
 */
package app.binder.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.databinding.mapper.config.observer.LifecycleStateListener
import app.databinding.mapper.layout.BindingEntry
import com.didi.drouter.annotation.Service

@Service(cache = 2, function = [LifecycleStateListener::class])
class TabStateStore : LifecycleStateListener {

    init {
        MutableLiveData<Any?>()
    }

    @JvmField
    val stateLiveData = MutableLiveData<BindingEntry>()
    @JvmField
    val indexLiveData = MutableLiveData<Int>()

    override fun register(entry: BindingEntry) {
        // postValue hands the value to the main thread, so it can be called from any thread. Posts
        // made in quick succession may collapse into only the latest value.
        stateLiveData.postValue(entry)
    }

    override fun observe(owner: LifecycleOwner, function: (Int) -> Unit) {
        // The callback runs only while the owner is at least STARTED, and it is removed when the
        // owner is destroyed.
        indexLiveData.observe(owner, CallbackObserver(function))
    }
}
