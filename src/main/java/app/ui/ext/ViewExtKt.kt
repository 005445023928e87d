/*
 * Helpers for Android views: wrapping a view in a ContentContainer, id lookups and text setting
 * that swallow exceptions, main-thread dispatch, a network check and debounced click listeners.
 * ensureContainer does the wrapping. wrapActivityContent and wrapFragmentContent choose which view
 * to wrap, and the fragment version also detaches the container when its lifecycle reports
 * ON_DESTROY.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.lifecycle.wrapper.LifecycleEventObserverWrapper
import app.lifecycle.wrapper.LifecycleStateListener
import com.qds.h.StringDecoder as sRkY

import java.util.concurrent.TimeUnit

/**
 * The fragment's view must already exist, so call this after the view is created; otherwise the
 * non-null assertion throws.
 */
fun wrapFragmentContent(fragment: Fragment): ContentContainer {
    val fragmentView = fragment.view!!
    val container = ensureContainer(fragmentView)
    val stateListener = object : LifecycleStateListener {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                (container.parent as ViewGroup).removeView(container)
                fragment.lifecycle.removeObserver(LifecycleEventObserverWrapper(this))
            }
        }

    }
    fragment.lifecycle.addObserver(LifecycleEventObserverWrapper(stateListener))
    return container
}

/**
 * Any exception thrown during the lookup is printed and turned into null, so callers only need a
 * null check.
 */
fun <T : View> findViewSafe(view: View, @IdRes id: Int): T? {
    return try {
        view.findViewById(id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun wrapActivityContent(act: Activity): ContentContainer {
    val contentView = act.findViewById<View>(android.R.id.content)!!
    val parent = contentView as ViewGroup
    // The first child of the content frame is the root layout set by setContentView, and that is
    // the view that gets wrapped.
    val container = parent.getChildAt(0)
    return ensureContainer(container)
}

fun View.setTextById(@IdRes id: Int, text: String) {
    try {
        findViewById<TextView>(id)?.setText(text)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return
    }
}

fun inflateView(context: Context, @LayoutRes layoutResId: Int, root: ViewGroup, attachToRoot: Boolean): View {
    return LayoutInflater.from(context).inflate(layoutResId, root, attachToRoot)
}

fun runOnMainThread(block: () -> Unit) {
    // Off the main thread the block is only posted, so it runs later and the caller does not wait
    // for it.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post {
            block()
        }
    }
}

fun isNetworkAvailable(context: Context?): Boolean {
    // Returns false when the context is null or there is no active network; otherwise it reports
    // whether the active network is available.
    if (context != null) {
        val cm = context.getSystemService(sRkY.o00o0Oo(byteArrayOf(), 9)) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info != null) {
            return info.isAvailable
        }
    }
    return false
}

fun ensureContainer(view: View): ContentContainer {
    // Calling this again on an already wrapped view returns the existing container, so wrappers
    // never nest.
    if (view.parent is ContentContainer) {
        return view.parent as ContentContainer
    } else if (view.parent is ViewPager || view.parent is RecyclerView) {
        //ViewPager、RecyclerView 中的视图不支持包装
        val builder = StringBuilder().append(sRkY.o00o0Oo(byteArrayOf(), 26)).append(view)
        throw UnsupportedOperationException(
            app.strings.builder.StringBuilderHelper.oO00ooO0(byteArrayOf(), 63, builder)
        )
    } else {
        val parent = view.parent as ViewGroup
        // The index and layout params are read before the view is detached, so the container takes
        // exactly its old slot.
        val index = parent.indexOfChild(view)
        val layoutParams = view.layoutParams
        view.apply {
            val container = ContentContainer(context).also {
                // The container sits above the view and has the same id, so a lookup by that id
                // from the parent reaches the container first.
                it.id = view.id
                parent.removeView(view)
                parent.addView(it, index, layoutParams)
            }

            val p = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addView(this, p)
            container.content = this
            return container
        }
    }
}

fun View.setDebouncedClickListener(delayMillis: Long = 500,
                                   unit: TimeUnit = TimeUnit.MILLISECONDS,
                                   action: (v: View) -> Unit) {
    setOnClickListener(DebouncedClickListener(delayMillis, unit, action))
}

fun Activity.setActivityTextById(@IdRes id: Int, text: String) {
    try {
        findViewById<TextView>(id)?.setText(text)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
