package app.search.viewmodel

import androidx.lifecycle.MutableLiveData

/** true once a city was picked or added: the city search page closes on it. */
object CitySelectionEvents {
    private val changed = MutableLiveData(false)

    @JvmStatic
    fun cityChanged(): MutableLiveData<Boolean> = changed

    /** The same event, as the my-cities page names it: it closes too. */
    val loadingState: MutableLiveData<Boolean> get() = changed
}
