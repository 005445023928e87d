/*
 * Runs keyword searches through the ApiRepository singleton and publishes the matching AdminRegion
 * list to the results LiveData. search collects the repository's flow in viewModelScope, so
 * collection stops when the view model is cleared, and it handles each emitted NamedValue by its
 * subtype. storeToken passes a token to the same repository on the IO dispatcher.
 */
package app.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.model.AdminRegion
import app.base.ui.common.core.util.NamedValue
import app.binding.viewmodel.StatefulViewModel
import app.flow.errors.ApiRepository
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel : StatefulViewModel() {

    val results = MutableLiveData<List<AdminRegion>>()

    /**
     * The singleton is looked up through getInstance() on every access instead of being kept in a
     * field.
     */
    private val repository: ApiRepository
        get() = ApiRepository.getInstance()

    fun search(query: String){
        val items = repository.fetchListByKeyword(query)
        viewModelScope.launch {
            items.collect {
                when(it) {
                    is NamedValue.NamedRequiredValue<*> -> {
                        // This case writes a log entry that includes the value's name and leaves
                        // results unchanged.
                        Log2.left(
                            Base64Decryptor.decrypt(byteArrayOf(), 19),
                            StringDecoder.decode(byteArrayOf(), 45) + it.name
                        )
                    }
                    is NamedValue.NullableValue<*> -> {

                    }
                    is NamedValue.ValueOnly<*> -> {
                        val list = it.value
                        // A null value is skipped, so results keeps its previous list; postValue
                        // can be called from any thread.
                        if (list != null) {
                            results.postValue(list)
                        }
                    }
                }
            }
        }
    }

    fun storeToken(token : String) {
        // The save runs inside viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveToken(token)
        }
    }
}
