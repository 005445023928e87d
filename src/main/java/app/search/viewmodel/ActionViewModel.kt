package app.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The share card's action: whether the user picked a share option since the card last showed. */
class ActionViewModel : ViewModel() {
    val optionChosen = MutableLiveData(false)

    fun onOptionChosen() {
        optionChosen.value = true
    }

    /** The card shows again: no option picked yet. */
    fun refresh() {
        optionChosen.value = false
    }
}
