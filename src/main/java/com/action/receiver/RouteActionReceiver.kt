/*
 * Receives broadcasts, logs each action and, for one action value, opens an ARouter destination
 * with three string extras; all of these strings come from the decoder calls. The companion's
 * createPendingIntent builds an explicit broadcast aimed at this receiver, so the action it
 * carries comes back through onReceive to handleAction.
 */
package com.action.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.Logger2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router

class RouteActionReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        val routeAction = Base64Decryptor.decodeString(byteArrayOf(), 232)

        fun createPendingIntent(context: Context, action: String): PendingIntent {
            val intent = Intent(action).apply {
                setClass(context, RouteActionReceiver::class.java)
            }
            // Every PendingIntent made here uses request code 1, so intents are told apart only by
            // their action; from Android S on, FLAG_MUTABLE is passed alone, and below S,
            // FLAG_UPDATE_CURRENT updates an existing matching PendingIntent.
            return PendingIntent.getBroadcast(context, 1, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a null action is ignored.
        intent?.action?.let { handleAction(context, it) }
    }

    private fun handleAction(context: Context, action: String) {
        Logger2.log(StringDecoder.decodeString(byteArrayOf(), 254) + action)
        // Any action other than the matched one is logged and then does nothing.
        when (action) {
            StringDecoder.decodeString(byteArrayOf(), 120) -> {
                Router.getInstance()
                    .build(StringDecoder.decodeString(byteArrayOf(), 70))
                    .withString(Base64Decryptor.decodeString(byteArrayOf(), 93), "")
                    .withString(Base64Decryptor.decodeString(byteArrayOf(), 160), StringDecoder.decodeString(byteArrayOf(), 27))
                    .withString(Base64Decryptor.decodeString(byteArrayOf(), 169), StringDecoder.decodeString(byteArrayOf(), 27))
                    .navigation(context)
            }
        }
    }
}
