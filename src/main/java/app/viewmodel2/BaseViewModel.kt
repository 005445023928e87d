/*
 * Base ViewModel offering a lazily built LifecycleDisposable, the Application from AppProvider,
 * and an events LiveData for load state.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.ui.base2.AppProvider
import app.base.ui.common.core.util.LifecycleDisposable

/**
 * @描述 ViewModel基类
 */

abstract class BaseViewModel : ViewModel() {

    /**
     * 提供统一化的生命周期管理(类似RxJava)
     */
    val disposables by lazy {
        LifecycleDisposable().apply {
            // Wrapped in DisposeOnClose so that closing the wrapper disposes this helper.
            bindRxLifecycleTrigger(DisposeOnClose(this))
        }
    }

    inline fun <reified T> getApplicationAs(): T {
        // Reified cast, so a wrong T throws ClassCastException here.
        return application as T
    }


    val application: Application
        get() = AppProvider.application

    /** Load state the binding fragment shows: LoadingState, FinishedState or an ErrorState. */
    val events = MutableLiveData<Any>()


}
