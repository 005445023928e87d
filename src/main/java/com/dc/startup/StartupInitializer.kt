/*
 * Runs as a startup task whose only working hook is the foreground callback. Each time the app
 * comes to the foreground with isShow true, it builds a WallpaperHolder from two drawables and a
 * click handler, then installs it as the LiveWallpaperController listener. A click sends an event
 * and navigates through ARouter to a route carrying one string extra. The other lifecycle hooks
 * are empty.
 */
package com.dc.startup

import android.app.Application
import android.content.Context
import android.view.View
import app.binding.mapper.LiveWallpaperController
import app.data.binding.EventReporter
import app.init.startup.StartupTask
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import app.wallpaper.crop.WallpaperHolder
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class StartupInitializer: StartupTask {

    // Reports the click, then opens the target page
    private fun openRoute(view: View) {
        EventReporter.sendEvent(StringDecoder.decodeString(byteArrayOf(), 0x1b), mapOf(Base64Decryptor.decodeString(byteArrayOf(), 0x76) to Base64Decryptor.decodeString(byteArrayOf(), 0x3)))
        Router.getInstance().build(StringDecoder.decodeString(byteArrayOf(), 0xaa)).withString(StringDecoder.decodeString(byteArrayOf(), 0x4d), StringDecoder.decodeString(byteArrayOf(), 0xe6)).navigation()
    }

    /**
     * The task framework reads this value to order this task among the other startup tasks.
     */
    override fun getPriority(): Int {
        return 1
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onAttach(application: Application, baseContext: Context, isClose: Boolean) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onForeground(application: Application, isShow: Boolean) {
        // A false isShow leaves the current listener untouched.
        if (!isShow) {
            return
        }
        // A new holder is built on every qualifying foreground call, and assigning it replaces the
        // one set before.
        val wh = WallpaperHolder.Builder(application)
            .setOverlayRes(R.drawable.lss)
            .setDrawableRes(R.drawable.bk9)
            .setClickListener {
                openRoute(it)
            }.build()

        LiveWallpaperController.listener = wh
    }
}
