/*
 * Registers a ConsumerCallback with TaskManager under the owner and tag, so retry or failure
 * events for that tag reach the consumer as true.
 */
package app.ui.launch

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.scheduling.lifecycle.TaskManager

/**
 * 注册回调
 */
suspend fun registerCallbackCoroutine(
    owner: LifecycleOwner,
    tag: String,
    consumer: Consumer<Boolean>
) {
    TaskManager.getInstance().dispatchStates(owner, tag, ConsumerCallback(tag, consumer))
}
