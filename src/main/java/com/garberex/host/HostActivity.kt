/*
 * Hosts one fragment chosen at runtime: setupContent reads a route path from the intent extras and
 * hands it, with the remaining extras, to the ARouter navigation call. It then commits the
 * returned Fragment into the container given by getContainerId. If there are no extras, no route
 * path or no Fragment result, it calls popBackOrFinish instead. Subclasses can override
 * getContainerId to change the target container.
 */
package com.garberex.host

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.fragment.navigation.AppLog
import app.fragment.navigation.FragmentNavigator
import app.fragment.navigation.WindowUiHelper
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.BaseActivity
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router

/**
 * Generic host activity for module fragments.
 * Resolves a fragment from the route path in the intent extras and commits it to the container.
 */
open class HostActivity : BaseActivity() {
    private val viewCache3 = mutableMapOf<Int, View?>()

    override fun clearViewCache() = viewCache3.clear()

    /**
     * Returns the cached view for id, otherwise looks it up and caches it; a lookup that finds
     * nothing is not stored, so it is retried on the next call.
     */
    override fun findCachedView(id: Int) =
        viewCache3[id] ?: findViewById<View>(id)?.also { viewCache3[id] = it }

    companion object {
        @JvmField
        val keyPrefix = Base64Decryptor.decodeString(byteArrayOf(), 242)
    }

    override fun preInit(bundle: Bundle?) {
        WindowUiHelper.applyTransparentLayout(window)
        val toolbar = findViewById<Toolbar>(R.id.u55)
    }

    /**
     * Pops one back stack entry when there is one, otherwise finishes the activity; setupContent
     * uses it as the fallback when no fragment resolves.
     */
    fun popBackOrFinish() = when {
        supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
        else -> finish()
    }

    open fun getContainerId() = android.R.id.content

    override fun setupContent() {
        var fragment: Fragment? = null
        val extras = intent.extras
        if (extras == null) {
            AppLog.logError(
                StringDecoder.decodeString(byteArrayOf(), 221),
                StringDecoder.decodeString(byteArrayOf(), 33)
            )
        } else {
            val routePath = extras.getString(StringDecoder.decodeString(byteArrayOf(), 46))
            if (routePath != null) {
                AppLog.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 31), keyPrefix + routePath)
                val decodedNavKey = StringDecoder.decodeString(byteArrayOf(), 183)
                // This key is removed before the extras are forwarded, so the target fragment's
                // arguments do not carry it.
                extras.remove(decodedNavKey)
                // The navigation() result is cast with as?, so a route that resolves to something
                // other than a Fragment leaves fragment null and leads to popBackOrFinish.
                fragment = Router.getInstance().build(routePath).with(extras).navigation() as? Fragment
            } else {
                AppLog.logError(
                    StringDecoder.decodeString(byteArrayOf(), 90),
                    StringDecoder.decodeString(byteArrayOf(), 202)
                )
            }
        }
        AppLog.logWarning(
            StringDecoder.decodeString(byteArrayOf(), 58),
            Base64Decryptor.decodeString(byteArrayOf(), 36) + fragment
        )
        if (fragment != null) {
            FragmentNavigator.commitFragment(supportFragmentManager, fragment, getContainerId())
        } else {
            popBackOrFinish()
        }
    }
}
