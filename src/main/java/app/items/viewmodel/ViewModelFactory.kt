/*
 * Creates view models for a ViewModelProvider, supporting only ListViewModel, and gives each one a
 * fresh ConfigUseCase.
 */
package app.items.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.config.ConfigUseCase
import app.strings.codec.base64.Base64Decryptor

class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes when a supertype of ListViewModel is requested, so that request
        // gets a ListViewModel.
        if (modelClass.isAssignableFrom(ListViewModel::class.java)) {
            return ListViewModel(ConfigUseCase()) as T
        }
        // Any other class is rejected with IllegalArgumentException.
        throw IllegalArgumentException(Base64Decryptor.decodeString(byteArrayOf(), 0x7c))
    }
}
