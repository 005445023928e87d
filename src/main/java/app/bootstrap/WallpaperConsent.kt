package app.bootstrap

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.common.data.PrivacyManager

/**
 * The app's remote settings as last stored on this device (launch timeouts, countdowns), and whether
 * the privacy agreement is given, for the launch steps that wait on it.
 */
class WallpaperConsent private constructor() {

    private var store: SharedPreferences? = null
    private val privacyState = MutableLiveData<Boolean>()

    /** Opens the stored settings (process start, before the application's onCreate). */
    fun initLibrary(application: Application, baseContext: Context) {
        store = application.getSharedPreferences(STORE, Context.MODE_PRIVATE)
    }

    /** Publishes the privacy state the launch steps wait for. */
    fun start(application: Application) {
        if (PrivacyManager.getState().isAgreed()) privacyState.postValue(true)
    }

    fun getString(key: String): String? = store?.getString(key, null)

    /** The setting under [key], empty when there is none. */
    fun decodeString(key: String): String = getString(key).orEmpty()

    fun getPrivacyState(): LiveData<Boolean> = privacyState

    companion object {
        private const val STORE = "remote_settings"
        private val lazyInstance = lazy { WallpaperConsent() }

        @JvmStatic
        fun getInstance(): WallpaperConsent = lazyInstance.value
    }
}
