/*
 * Tracks whether a live wallpaper from this app's own package is the current system wallpaper, and
 * publishes that state and a separate launch signal as LiveData. enableWallpaper clears both
 * values, starts an activity whose intent carries a ComponentName for LiveWallpaperService, then
 * waits up to 5000 ms on an IO coroutine for launchState to turn true. refreshState supplies that
 * true value; if it never arrives, active is posted false. checkWallpaperState and
 * enableWallpaperService read the same system state through isWallpaperActive.
 */
package app.binding.mapper

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.wallpaper.crop.WallpaperHolder
import app.data.binding.EventReporter
import app.device.check.DeviceCheck
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.cnl.wallpaper.LiveWallpaperService
import com.qds.h.StringDecoder
import com.valrozo.WidgetBroadcaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object LiveWallpaperController {
    // Controller for the live wallpaper.
    private val logger2: Log2.Logger2
        get() = Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 7))

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others started on this scope,
     * and Dispatchers.IO keeps these waits off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts with no value, so observers of activeState receive nothing until the first write.
     */
    private var active = MutableLiveData<Boolean>()
    private var launched = MutableLiveData<Boolean>()

    var listener: WallpaperHolder? = null

    val launchState: LiveData<Boolean>
        get() = launched

    fun registerListener(listener: WallpaperHolder) {
        this.listener = listener
    }

    /**
     * Each call makes a new MainScope, and the main-thread write to launched is what ends the wait
     * in enableWallpaper.
     */
    fun refreshState() {
        MainScope().launch {
            launched.value = true
        }
    }

    /**
     * Takes a synchronous snapshot, branches on it, and then writes active through a main-thread
     * coroutine, so any thread may call this.
     */
    fun checkWallpaperState(context: Context) {
        val isWallpaperActive: Boolean = isWallpaperActive(context)
        if (isWallpaperActive) {
            val text = Base64Decryptor.decodeString(byteArrayOf(119, 55, 80, 66, 107, 43, 105, 105, 48, 81, 104, 99, 98, 122, 118, 79, 54, 100, 81, 61, 10), 113)
            val label = Base64Decryptor.decodeString(byteArrayOf(), 50)
            TextBuilder.build(byteArrayOf(), 203, label, text)
        } else {
            EventReporter.sendEvent(Base64Decryptor.decodeString(byteArrayOf(118, 56, 43, 57, 55, 53, 84, 101, 114, 88, 81, 103, 69, 48, 101, 121, 108, 97, 103, 61, 10), 207), mapOf(Base64Decryptor.decodeString(byteArrayOf(), 113) to Base64Decryptor.decodeString(byteArrayOf(), 198)))
        }
        logger2.traceMessage(StringDecoder.decodeString(byteArrayOf(), 65) + isWallpaperActive + "]")
        MainScope().launch {
            active.value = isWallpaperActive
        }
    }

    fun enableWallpaper(context: Context) {
        if (isWallpaperActive(context)) {
            logger2.traceMessage(Base64Decryptor.decodeString(byteArrayOf(), 35))
            active.value = true
            val text = StringDecoder.decodeString(byteArrayOf(), 47)
            val label = Base64Decryptor.decodeString(byteArrayOf(), 164)
            TextBuilder.build(byteArrayOf(), 43, label, text)
            return
        }

        // launched must be reset before the wait below; otherwise a true left over from an earlier
        // call would satisfy first { it } at once. This uses setValue, so enableWallpaper must run
        // on the main thread.
        resetLiveData()
        val intent = Intent(StringDecoder.decodeString(byteArrayOf(), 140))
        intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 249), ComponentName(context.packageName, LiveWallpaperService::class.java.getName()))

        // Only an Application context gets FLAG_ACTIVITY_NEW_TASK; other non-Activity contexts
        // start the intent without it.
        if (context is Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If startActivity throws, active becomes false, but the timed wait below is still
        // launched.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            active.value = false
            logger2.debug(Base64Decryptor.decodeString(byteArrayOf(), 104) + e.message)
        }
        scope.launch {
            // If refreshState is called 2 s later, trigger is true and active keeps the false set
            // by the reset. If no call comes within 5 s, trigger is null.
            val trigger = withTimeoutOrNull(5000) {
                val called = launchState.asFlow().first { it }
                logger2.traceMessage(Base64Decryptor.decodeString(byteArrayOf(), 3) + called)
                called
            }
            // No launch signal within the timeout: report the wallpaper as inactive.
            if (trigger == null) {
                logger2.traceMessage(Base64Decryptor.decodeString(byteArrayOf(), 212))
                // postValue is used because this runs on an IO thread, where setValue is not
                // allowed.
                active.postValue(false)
            }
        }
    }

    fun resetLiveData() {
        active.value = false
        launched.value = false
    }

    /**
     * Sends the flag at once and again after 5000 ms; the delayed send is not cancelled if the
     * wallpaper becomes active in the meantime.
     */
    fun enableWallpaperService(context: Context) {
        if (!DeviceCheck.isSupported()) {
            logger2.traceMessage(StringDecoder.decodeString(byteArrayOf(), 200))
            return
        }

        if (isWallpaperActive(context)) {
            logger2.traceMessage(StringDecoder.decodeString(byteArrayOf(), 146))
            return
        }

        logger2.traceMessage(Base64Decryptor.decodeString(byteArrayOf(), 38))
        WidgetBroadcaster.sendBroadcastFlag(context, LiveWallpaperService::class.java.getName(), true)
        scope.launch {
            delay(5000)
            WidgetBroadcaster.sendBroadcastFlag(context, LiveWallpaperService::class.java.getName(), true)
        }
    }

    /**
     * wallpaperInfo is null for a static wallpaper, so this is true only when a live wallpaper is
     * set and its package equals this app's package.
     */
    fun isWallpaperActive(context: Context): Boolean {
        val wapInstance: WallpaperManager = WallpaperManager.getInstance(context.applicationContext)
        val scanResultList = wapInstance.wallpaperInfo
        if (null != scanResultList && scanResultList.packageName == context.packageName) {
            return true
        } else {
            return false
        }
    }

    val activeState: LiveData<Boolean>
        get() = active
}
