/*
 * Delays callback registration until the owner is resumed. whenResumed suspends while the
 * lifecycle is below RESUMED and is cancelled on destroy.
 */
package app.ui.launch

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed

/**
 * 当已恢复
 */
suspend fun whenResumedCoroutine(
    owner: LifecycleOwner,
    tag: String,
    consumer: Consumer<Boolean>
) {
    owner.whenResumed {
        registerCallbackCoroutine(owner, tag, consumer)
    }
}
