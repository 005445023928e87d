/*
 * Startup task whose only work is in onForeground, and only in the main process. There it watches
 * StatusMonitor.statusLiveData, registers the system event, state and charging broadcast
 * receivers, and passes widget provider class names and drawable ids to RedPackWidgetProvider.
 * That hand-off happens once the status reports false. The widgetRegistered flag keeps it from
 * happening more than once per instance. The other lifecycle hooks do nothing.
 */
package com.widget.setup

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.battery.ChargingMonitor
import app.broadcast.events.EventReceiverHub
import app.cache.StateReceiverManager
import app.init.startup.StartupTask
import app.common.display.AppTextSize
import app.policy.Tagged
import app.network.monitor.StatusMonitor
import app.device.util.Logger2
import app.strings.codec.base64.Base64Decryptor
import sdk.widget.provider.RedPackWidgetProvider
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import com.weather.icon.WeatherIconProvider
import com.widget.custom.CustomWidgetProvider
import com.widget.style.StyledWidgetProvider

/**
 * DIY小部件自定义注册
 *
 */
class WidgetInitializer : StartupTask, Tagged {
    //初始化优先级
    override fun getPriority(): Int = 1

    override fun onCreate(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onForeground(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // observeForever has no lifecycle owner, so the observer stays attached for the life of
        // the process. If the LiveData already holds a value, it is delivered right away. Each
        // further onForeground call adds another observer.
        StatusMonitor.statusLiveData.observeForever { b -> registerWidgets(this, application, b) }
        // 系统广播：时间/屏幕/设置事件、充电状态
        // 屏幕监听按隐藏的服务名取系统服务：名字为空时它抛出，其余注册照常
        runCatching { EventReceiverHub.getInstance().register(application) }
        // Registered outside runCatching, so an exception here ends onForeground before the
        // battery receiver is registered.
        StateReceiverManager.register(application)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the charging receiver gets the last
        // battery state as soon as it is registered.
        application.registerReceiver(ChargingMonitor.InstanceHolder.instance.receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onTerminate(application: Application) {

    }

    //只注册一次
    private var widgetRegistered = false
    /**
     * A true status does nothing and leaves the flag false, so a later false still registers. For
     * example, values true, false, false are handled as skipped, then registered, then an early
     * return.
     */
    private fun registerWidgets(iz: WidgetInitializer, application: Application, b: Boolean) {
        if (iz.widgetRegistered) return
        if (!b) {
            AppTextSize.init(application)

            // 注册自定义小部件
            val widgetClassMap = hashMapOf(
                Base64Decryptor.decodeString(byteArrayOf(),0xdb) to WeatherIconProvider::class.java.name,
                StringDecoder.decodeString(byteArrayOf(),0xf8) to StyledWidgetProvider::class.java.name,
                StringDecoder.decodeString(byteArrayOf(),0x00) to CustomWidgetProvider::class.java.name,
            )

            // hashMapOf keeps the last entry for a repeated key, so duplicate keys would make the
            // map smaller than its three listed pairs.
            val widgetResourceMap = hashMapOf(
                Base64Decryptor.decodeString(byteArrayOf(),0x60) to R.drawable.eo,
                Base64Decryptor.decodeString(byteArrayOf(),0x5f) to R.drawable.lu_,
                StringDecoder.decodeString(byteArrayOf(),0xd9) to R.drawable.igf,
            )

            // With three distinct keys in each map, this logs 3 and 3. The two parts run together
            // because there is no separator before the second label.
            Logger2.debugMessageChecked(
                "WidgetManager", "regisDiyWidget : diyWidMap size : " +
                        "${widgetClassMap.size}" + "diyWidDrawableMap size :" + "${widgetResourceMap.size}"
            )
            // Replaces whatever maps these static fields held before.
            RedPackWidgetProvider.stringCache = widgetClassMap;
            RedPackWidgetProvider.intCache = widgetResourceMap;

            // The flag is set only after both maps are assigned.
            iz.widgetRegistered = true
        }
    }

    override fun onAttach(
        application: Application,
        context: Context,
        isMainProcess: Boolean
    ) {

    }
}
