/*
 * Shows toasts whose view is a single inflated TextView built from the application context. Every
 * path ends in makeToast. The post methods queue it on the main looper through the shared handler,
 * and showToast posts only when called off the main thread. showShort, showLong and
 * showWithDuration run on the caller's thread and are always centred.
 */
package app.common.ui

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.context.applicationContext
import app.resource.ResourceHelper
import com.veldedex.weather.R

object ToastUtils {

    /**
     * Returns the object itself, so ToastUtils.instance and ToastUtils are the same singleton.
     */
    val instance: ToastUtils get() = this

    /**
     * Created on first use and shared by all post calls; posted blocks run on the UI thread.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun postLong(text: CharSequence?) {
        mainHandler.post {
            showLong(text)
        }
    }

    /**
     * 主线程中显示Toast
     *
     * @param text
     */
    fun postShort(text: CharSequence?) {
        mainHandler.post {
            showShort(text)
        }
    }

    /**
     * 显示Toast
     *
     * @param text 文本
     */
    fun showShort(text: CharSequence?) {
        showWithDuration(text, Toast.LENGTH_SHORT)
    }

    /**
     * 主线程中显示Toast
     *
     * @param resId
     */
    fun postShortRes(@StringRes resId: Int) {
        mainHandler.post {
            showShortRes(resId)
        }
    }

    /**
     * 显示Toast
     *
     * @param resId String的资源Id
     */
    fun showShortRes(@StringRes resId: Int) {
        showShort(ResourceHelper.getText3(resId))
    }

    private fun makeToast(text: CharSequence?, gravity: Int, duration: Int) {
        val toast = Toast(applicationContext)
        // The layout's root must be a TextView, since the cast below assumes it; the null parent
        // applies no container layout params.
        val v = LayoutInflater.from(applicationContext)
            .inflate(R.layout.uv2, null)

        (v as TextView).text = text
        toast.view = v
        toast.duration = duration
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }

    fun showToast(text: CharSequence?, gravity: Int, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(text, gravity, duration)
        } else {
            mainHandler.post {
                makeToast(text, gravity, duration)
            }
        }
    }

    /**
     * 显示Toast
     *
     * @param text 文本
     */
    fun showWithDuration(text: CharSequence?, duration: Int) {
        // Null text is dropped here, so the short, long and post variants show nothing for null;
        // showToast has no such check.
        if (text == null) return
        makeToast(text, Gravity.CENTER, duration)
    }

    /**
     * 显示Toast
     *
     * @param text 文本
     */
    fun showLong(text: CharSequence?) {
        showWithDuration(text, Toast.LENGTH_LONG)
    }
}
