/*
 * Provides the view model for BrowserFragment and the factory that builds it. The factory returns
 * a new BrowserViewModel when it can serve as the requested class and throws otherwise.
 */
package app.web.browser.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.viewmodel.BaseViewModel
import app.strings.codec.base64.Base64Decryptor

class BrowserViewModel : BaseViewModel() {


    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts superclasses such as BaseViewModel or ViewModel, and
            // each of those requests receives a BrowserViewModel.
            if (modelClass.isAssignableFrom(BrowserViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BrowserViewModel() as T
            }
            throw IllegalArgumentException(Base64Decryptor.decode(byteArrayOf(), 169))
        }
    }
}
