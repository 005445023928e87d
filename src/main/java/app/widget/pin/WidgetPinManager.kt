/*
 * Asks the launcher to pin the RemoteWidgetProvider widget. Once start has registered a receiver,
 * a matching broadcast schedules an immediate refresh through WidgetRefresher. requestPin checks
 * hasPinnedWidget first and returns true without asking when an instance already exists. The
 * object holds one shared receiver instance.
 */
package app.widget.pin

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.log2.Log2
import app.widget.refresh.WidgetRefresher
import app.strings.codec.base64.Base64Decryptor
import com.u.widget.RemoteWidgetProvider
import com.qds.h.StringDecoder

/**
 * 桌面小部件添加管理
 *
 * - 引导用户把 RemoteWidgetProvider 对应的小部件添加到桌面
 * - 监听指定广播，收到后立即刷新小部件
 */
object WidgetPinManager {
    @JvmField
    val logTag = Base64Decryptor.decodeStringInternal(byteArrayOf(), 45)

    // 收到指定广播后立即刷新小部件
    private val pinReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 记录收到的广播 Action
            Log2.traceTagged(StringDecoder.decodeString(byteArrayOf(), 50), Base64Decryptor.decodeStringInternal(byteArrayOf(), 183) + intent.action)
            // Only the one matched action schedules work. Any other action is logged and then
            // ignored.
            when (intent.action) {
                // This branch passes 0L as the delay, so the refresh is enqueued with no wait.
                Base64Decryptor.decodeStringInternal(byteArrayOf(), 137) -> {
                    // 立即触发刷新
                    WidgetRefresher.enqueueRefreshWork(context, 0L)
                }
            }
        }
    }

    /**
     * 注册广播接收器
     * - 仅注册一个 Action
     */
    private fun registerPinReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Base64Decryptor.decodeStringInternal(byteArrayOf(), 100))
        }
        context.registerReceiver(pinReceiver, filter)
    }

    /**
     * 请求将小部件添加到桌面
     * @return 已有小部件实例或成功发起请求时为 true（不代表用户已接受）
     */
    fun requestPin(context: Context): Boolean {
        // 若已有该小部件实例，则无需再次请求
        if (hasPinnedWidget(context)) return true
        // Before API 26 manager stays null, so the safe call below compares null with true and
        // requestPin returns false.
        val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.getSystemService(AppWidgetManager::class.java) else null
        val provider = ComponentName(context, RemoteWidgetProvider::class.java)
        // 设备不支持直接添加或无法创建回传广播
        return if (manager?.isRequestPinAppWidgetSupported == true) {
            // This is the callback the launcher fires on success. FLAG_IMMUTABLE gives the
            // mutability flag that newer Android versions require, and FLAG_CANCEL_CURRENT
            // replaces any earlier intent for request code 0.
            val pi = PendingIntent.getBroadcast(
                context,
                0,
                Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            if (pi == null) false else {
                // Inside this branch manager is treated as non-null, because the supported check
                // passes only when manager is not null.
                manager.requestPinAppWidget(provider, null, pi)
            }
        } else {
            false
        }
    }

    /**
     * 判断是否已有该小部件实例在桌面上
     * - 通过 AppWidgetManager 查询已绑定ID列表
     */
    fun hasPinnedWidget(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, RemoteWidgetProvider::class.java)
        // An empty ID array means no instance of the provider is bound: zero ids give false, and
        // one or more give true.
        val ids = manager.getAppWidgetIds(provider)
        return ids.isNotEmpty()
    }

    /**
     * 启动监听
     * - 记录日志并注册广播接收器
     */
    fun start(context: Context) {
        Log2.traceTagged(StringDecoder.decodeString(byteArrayOf(), 193), Base64Decryptor.decodeStringInternal(byteArrayOf(), 161))
        registerPinReceiver(context)
    }
}
