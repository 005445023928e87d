/*
 * Plays one looping raw audio resource from a started service that cannot be bound. The
 * companion's helpers send intents to this service. onStartCommand matches each intent's action to
 * prepare-and-start, pause or stop, and all three act on the single player field. onDestroy and
 * onLowMemory both release playback through stopPlayback.
 */
package com.quararo.audio

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class SoundService : Service() {
    /**
     * Null until preparePlayer creates it, and null again after stopPlayback. Pausing keeps the
     * player, so a later prepare action resumes that same player instead of creating a new one.
     */
    private var player: MediaPlayer? = null

    /**
     * Returning null means clients cannot bind; the service is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 2))
    }

    private fun stopPlayback() {
        if (player != null) {
            player?.stop()
            player = null
        }
    }

    private fun pausePlayback() {
        player?.pause()
    }

    // Starts the service's own player, not the one handed to the listener
    private fun startPlayback() {
            player!!.start()
    }

    /**
     * A player is created only when none exists. If create yields null, the !! throws inside the
     * try, and the message is printed instead of crashing the service.
     */
    private fun preparePlayer() {
        try {
            if (player == null) {
                player = MediaPlayer.create(this, R.raw.y4g)
                player!!.isLooping = true
            }
            val ref = this
            player!!.setOnPreparedListener { ref.startPlayback() }
            // MediaPlayer.create hands back a prepared player: a second prepare() throws
            ref.startPlayback()
        } catch (e: Exception) {
            System.out.print(e.message)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        stopPlayback()
    }

    override fun onDestroy() {
        stopPlayback()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log2.alert(StringDecoder.decodeString(byteArrayOf(), 145))

        // Intents with no action, or with an action matching none of the branches, leave playback
        // unchanged.
        if (intent?.action != null) {
            when (intent.action) {
                StringDecoder.decodeString(byteArrayOf(), 203) -> {
                    preparePlayer()
                }
                Base64Decryptor.decodeString(byteArrayOf(), 28) -> {
                    pausePlayback()
                }
                Base64Decryptor.decodeString(byteArrayOf(), 162) -> {
                    stopPlayback()
                }
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object ServiceControl {
        @JvmField
        val ACTION_START =  StringDecoder.decodeString(byteArrayOf(), 6)
        @JvmField
        val ACTION_STOP = Base64Decryptor.decodeString(byteArrayOf(), 207)
        @JvmField
        val ACTION_PAUSE =  StringDecoder.decodeString(byteArrayOf(), 162)

        fun start(context: Context) {
            val intent = Intent(context, SoundService::class.java)
            intent.action = StringDecoder.decodeString(byteArrayOf(), 216)
            context.startService(intent)
        }

        fun play(context: Context) {
            // Logging
            Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 188))

            val intent = Intent(context, SoundService::class.java)
            intent.action =  StringDecoder.decodeString(byteArrayOf(), 180)
            context.startService(intent)
        }

        fun pause(context: Context) {
            val intent = Intent(context, SoundService::class.java)
            intent.action =  StringDecoder.decodeString(byteArrayOf(), 54)
            context.startService(intent)
        }

        /**
         * No action is set here: stopService ends the service, and onDestroy then stops the
         * player.
         */
        fun stop(context: Context) {
            val intent = Intent(context, SoundService::class.java)
            context.stopService(intent)
        }
    }
}
