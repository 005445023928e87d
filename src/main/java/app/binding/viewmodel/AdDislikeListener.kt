/*
 * Extends StatefulViewModel with a coroutine scope taken lazily from the lifecycle viewModelScope
 * and two LiveData fields for observing fragments; showDialog and dismissDialog set dialogState to
 * an open TextState with text or a closed one.
 */
package app.binding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import app.model.TextState
import kotlinx.coroutines.CoroutineScope

abstract class AdDislikeListener : StatefulViewModel() {
    val viewModelScope: CoroutineScope by lazy {
        lifecycleViewModelScope
    }

    fun scope(): CoroutineScope = viewModelScope

    val finishEvent = MutableLiveData<Boolean>()
    val dialogState = MutableLiveData<TextState>()

    fun showDialog(text: String = "") {
        dialogState.value = TextState(true, text)
    }

    fun dismissDialog() {
        dialogState.value = TextState(false)
    }

}
