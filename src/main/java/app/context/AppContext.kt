/*
 * Keeps one process-wide Application reference, plus helpers for toasts and for finding a
 * FragmentActivity behind a Context. setApplication stores the reference. getApplication,
 * resources and applicationContext fall back to AppProvider's application while nothing is stored.
 * getStoredApplication returns the raw value, which may be null.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.common.ui.ToastUtils
import app.ui.base2.AppProvider

private var application: Application? = null
inline fun <T> select(condition: Boolean, ifTrue: () -> T, ifFalse: () -> T): T {
    return if (condition) ifTrue() else ifFalse()
}
fun showToast(s: String){
    ToastUtils.instance.showShort(s)
}
fun showToastWithDuration(s: String,duration:Int){
    ToastUtils.instance.showWithDuration(s,duration)
}


fun Context.asFragmentActivity(): FragmentActivity? {
    return if (this is FragmentActivity) {
        this
    } else if (this is ContextWrapper) {
        // Unwraps only one level, so a wrapper whose base is another wrapper yields null.
        baseContext as? FragmentActivity
    } else {
        null
    }
}

fun setApplication(app: Application?) {
    application = app
}

fun getApplication(): Application {
    return application ?: run {
        // 未设置时回退到全局提供者
        AppProvider.instance.getApplication()
    }
}

val resources: Resources get() = getApplication().resources

val applicationContext: Context get() = getApplication().applicationContext

fun getStoredApplication(): Application?=application
