/*
 * Sends wrapped intents and named boolean flags as in-process broadcasts through
 * LocalBroadcastManager, so only receivers registered with it in this app get them. Loading a
 * native library happens once, when the object is first accessed, before either method runs.
 */
package com.valrozo

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.strings.codec.base64.Base64Decryptor
import app.util.log.DebugLog
import com.qds.h.StringDecoder

object WidgetBroadcaster {

    init {
        // Load the native library; a failure is only logged when logging is enabled
        runCatching {
            // A load failure is caught, so the object still initializes and both send methods stay
            // usable.
            System.loadLibrary(Base64Decryptor.decodeString(byteArrayOf(), 164))
        }.onSuccess {
            DebugLog.debug(Base64Decryptor.decodeString(byteArrayOf(), 201))
        }.onFailure { e ->
            val message = StringDecoder.decodeString(byteArrayOf(), 68)
            if (DebugLog.isLoggable()) Log.w(Base64Decryptor.decodeString(byteArrayOf(), 74), message, e)
        }
    }

    /**
     * send the intent wrapped in a local broadcast
     */
    @JvmStatic
    fun sendIntentBroadcast(context: Context, intent: Intent) {
        val xposedIntent = Intent(StringDecoder.decodeString(byteArrayOf(), 112))
        // The caller's intent travels as a Parcelable extra rather than being sent itself, along
        // with a fixed int extra of 1.
        xposedIntent.putExtra(StringDecoder.decodeString(byteArrayOf(), 77), intent)
        xposedIntent.putExtra(StringDecoder.decodeString(byteArrayOf(), 226), 1)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(xposedIntent)
    }

    /**
     * send a broadcast flag
     */
    @JvmStatic
    fun sendBroadcastFlag(context: Context, intentFlag: String, flag: Boolean) {
        val xposedIntent = Intent(StringDecoder.decodeString(byteArrayOf(), 216))
        // Flag name and value go in two separate extras of one broadcast.
        xposedIntent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 215), intentFlag)
        xposedIntent.putExtra(StringDecoder.decodeString(byteArrayOf(), 134), flag)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(xposedIntent)
    }

}
