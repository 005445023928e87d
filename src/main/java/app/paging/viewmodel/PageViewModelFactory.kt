/*
 * Builds PageViewModel for ViewModelProvider, each with a new ConfigLoader, and throws
 * IllegalArgumentException for any other class.
 */
package app.paging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.config.ConfigLoader
import app.strings.codec.base64.Base64Decryptor

class PageViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of PageViewModel.
        if (modelClass.isAssignableFrom(PageViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PageViewModel(ConfigLoader()) as T
        }
        throw IllegalArgumentException(Base64Decryptor.decodeString(byteArrayOf(), 67))
    }
}
