/*
 * Shows short toasts from a context or a fragment. Each toast uses the nearest AppCompatActivity
 * found by unwrapping ContextWrapper layers, or the application context if there is none. The
 * fragment overloads start from the host activity and show nothing without one.
 */
package app.router.ext

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2

object ToastUtil {
    @JvmStatic
    fun showToast(context: Context, message: CharSequence) {
        val activity = findActivity(context)
        Toast.makeText(activity ?: context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int) {
        val activity = findActivity(context)
        Toast.makeText(activity ?: context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Fragment, message: CharSequence) {
        // A detached fragment has no activity, so no toast is shown.
        val activity = context.activity ?: return
        val safeContext = findActivity(activity, activity) ?: activity.applicationContext
        Toast.makeText(safeContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Fragment, @StringRes resId: Int) {
        val activity = context.activity ?: return
        val safeContext = findActivity(activity, activity) ?: activity.applicationContext
        Toast.makeText(safeContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun findActivity(context: Context, originalContext: Context? = null): AppCompatActivity? {
        // When originalContext is given, it is searched instead of context.
        var ctx: Context? = originalContext ?: context
        while (ctx !is AppCompatActivity) {
            // Application and Service are checked before ContextWrapper because both are wrappers,
            // so they end the search instead of being unwrapped.
            when (ctx) {
                is Application, is Service -> return null
                is ContextWrapper -> ctx = ctx.baseContext
                else -> {
                    // Any other context cannot be unwrapped, so its class name is logged and the
                    // search ends with null.
                    Log2.info(Base64Decryptor.decrypt(byteArrayOf(), 103) + ctx?.javaClass?.simpleName)
                    ctx = null
                }
            }
            if (ctx == null) return null
        }
        return ctx as? AppCompatActivity
    }
}
