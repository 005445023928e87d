/*
 * Runs one banner ad entry as a queued AdTask and routes each ad action back to a ResultConsumer.
 * reset() works out a delay, schedules the task and adds it to the shared AdQueue; close() undoes
 * that and releases any attached card. Every action that reaches setState is logged under a
 * per-entry tag and then handled by type. The two load actions resolve a card through
 * dispatchResult and cancel the task. Closed and failed close the task before forwarding, and all
 * other actions are forwarded unchanged.
 */
package app.ad.render.banner

import ads.manager.core.ConfigManager
import ads.placement.AdQueue
import app.ads.nativead.card.AdEvent as ActionType
import app.ads.nativead.card.NativeAdCard
import app.ads.preload.AdPreloadManager
import app.network.request.DownloadRequest
import app.network.request.Entry
import app.settings2.SettingsStore
import app.log.log
import app.state.ResultConsumer
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder

class BannerAdRenderer(
    private val request: DownloadRequest,
    private val entry: Entry,
    private val callback: ResultConsumer<ActionType, String>
) : AdTask(request, entry) {

    /**
     * Ends with the entry key and a closing bracket, so every log line from this renderer names
     * the entry it belongs to.
     */
    private val tag: String = Base64Decryptor.decodeString(byteArrayOf(), 88) + entry.getKey() + "]"

    override fun getRequest(): DownloadRequest {
        return request
    }

    override fun getEntry(): Entry {
        return entry
    }

    override fun getCode(): Int {
        return request.retryCount
    }

    /**
     * Priority comes from the request's mode field and weight comes from its priority field, so
     * the two are not interchangeable.
     */
    override fun getPriority(): Int {
        return request.mode
    }

    override fun getWeight(): Int {
        return request.priority
    }

    override fun reset() {
        // A request timestamp of 0 falls back to ConfigManager's timeout for the entry type; any
        // other value, negative included, is used as the delay as is.
        var timeout = request.timestamp
        if (timeout == 0L) {
            timeout = ConfigManager.getInstance()
                .getTimeout(entry.getType())
        }
        scheduleAfter(timeout)
        // Scheduling happens before the task is queued, so the queue only ever sees a task that
        // already has its delay.
        AdQueue.getInstance().enqueue(this)
    }

    override fun close() {
        // Order: base cleanup first, then removal from the queue, then the listener's onRelease.
        super.close()
        AdQueue.getInstance().remove(this)
        val listener = getListener()
        if (listener != null) {
            listener.onRelease()
        }
    }

    override fun setListener(listener: NativeAdCard?) {
        super.setListener(listener)
        if (listener != null) {
            // Every card attached here is muted, including one that dispatchResult takes from the
            // preload manager.
            listener.setMuted(true)
        }
    }

    override fun setState(action: ActionType, s: String) {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 254))
            .append(action)
        SettingsStore
            .log(
                tag, TextBuilder.appendDecodedWith(
                    byteArrayOf(),
                    194,
                    builder,
                    s
                )
            )
        when (action) {
            ActionType.keyPushEnabled, ActionType.silentLoaded -> {
                // The task is cancelled only after the result has been sent to the callback.
                dispatchResult(action)
                cancel()
            }

            ActionType.closed, ActionType.failed -> {
                // close() runs before the callback, so the consumer sees closed or failed only
                // after the task has left the queue.
                close()
                callback.accept(action, s)
            }

            else -> {
                callback.accept(action, s)
            }
        }
    }

    /**
     * Uses the attached card first, then a loadable one for the entry from AdPreloadManager, which
     * is attached and muted. If neither exists, the result becomes failed. For keyPushEnabled the
     * message names the entry key; for silentLoaded it stays empty. A found card always reports
     * keyPushEnabled, even when the incoming action was silentLoaded.
     */
    private fun dispatchResult(action: ActionType) {
        var hasListener = true
        var listener = getListener()
        var str = ""
        if (listener == null) {
            listener = AdPreloadManager.getInstance()
                .findLoadable(getEntry())
            if (listener == null) {
                hasListener = false
                if (action != ActionType.silentLoaded) {
                    val builder = StringBuilder()
                        .append(
                            StringDecoder.decodeString(
                                byteArrayOf(),
                                185
                            )
                        )
                        .append(getEntry().getKey())
                    str = TextBuilder.appendDecoded(byteArrayOf(), 106, builder)
                }
            } else {
                setListener(listener)
            }
        }
        val settings = SettingsStore
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 191))
            .append(hasListener)
        settings.log(tag, TextBuilder.appendDecodedWith(byteArrayOf(), 216, builder, str))
        // The caller's original action is never forwarded here; only keyPushEnabled or failed can
        // come out.
        callback.accept(
            if (hasListener) ActionType.keyPushEnabled else ActionType.failed,
            str
        )
    }
}
