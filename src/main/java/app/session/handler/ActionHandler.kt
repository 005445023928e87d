/*
 * Turns ad-show callbacks into actions: each listener method writes a log line under this
 * handler's tag carrying elapsedMillis, then calls dispatchAction with a matching ActionType.
 * Show, click and display map to the same-named types, removal maps to WARNING, and stop maps to
 * MESSAGE with fixed text. Both failure callbacks also log the error as JSON, and they dispatch
 * ERROR only while isStopped() is false. showMessage and showWarning let callers dispatch MESSAGE
 * or WARNING with their own text, falling back to a decoded default.
 */
package app.session.handler

import ad.mediation.adapter.AdItem
import ad.mediation.adapter.AdManager2
import ad.mediation.adapter.SettingRecord
import app.settings2.SettingsStore
import app.log.Logger2
import app.ads.nativead.card.AdEvent as ActionType
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

open class ActionHandler
/** Creates a handler whose log tag includes [name]. */
(private val name: String) : LifecycleController(), AdManager2.AdShowListener {
    // The tag is a decoded prefix, then name, then a closing bracket, so log lines from handlers
    // built with different names can be told apart.
    private val tag: String = Base64Decryptor.decrypt(byteArrayOf(), 147) + name + "]"

    /** Called when the ad is shown. */
    override fun onShow(ad: AdItem?) {
        Logger2.log(SettingsStore.instance, tag, StringBuilderHelper.appendDecoded(byteArrayOf(), 251, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 37)).append(elapsedMillis)))
        dispatchAction(ActionType.SHOW)
    }

    /** Handles stop. */
    override fun onStop() {
        Logger2.log(SettingsStore.instance, tag, StringBuilderHelper.appendDecodedText(byteArrayOf(), 108, StringBuilder().append(Base64Decryptor.decrypt(byteArrayOf(), 108)).append(elapsedMillis)))
        // Stop has no type of its own here; it goes out as MESSAGE carrying fixed decoded text.
        dispatchAction(ActionType.MESSAGE, StringDecoder.decode(byteArrayOf(), 173))
    }

    /** Called when the ad is clicked. */
    override fun onClick(ad: AdItem?) {
        Logger2.log(SettingsStore.instance, tag, StringBuilderHelper.appendDecoded(byteArrayOf(), 190, StringBuilder().append(Base64Decryptor.decrypt(byteArrayOf(), 238)).append(elapsedMillis)))
        dispatchAction(ActionType.CLICK)
    }

    /** Called when the ad is displayed. */
    override fun onDisplay(ad: AdItem?) {
        Logger2.log(SettingsStore.instance, tag, StringBuilderHelper.appendDecoded(byteArrayOf(), 23, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 69)).append(elapsedMillis)))
        dispatchAction(ActionType.DISPLAY)
    }

    /** Handles callback error. */
    override fun onError(error: SettingRecord?) {
        // If error is null, the safe call yields null and string concatenation writes the text
        // null into the log.
        Logger2.log(SettingsStore.instance, tag, StringDecoder.decode(byteArrayOf(), 227) + elapsedMillis + StringDecoder.decode(byteArrayOf(), 23) + error?.toJson())
        // A failure that arrives after the stop is still logged but never dispatched, so a late
        // callback cannot raise ERROR.
        if (!isStopped()) {
            dispatchAction(ActionType.ERROR)
        }
    }

    /** Dispatches a message action. */
    fun showMessage(message: String = StringDecoder.decode(byteArrayOf(), 139)) {
        Logger2.log(SettingsStore.instance, tag, StringBuilderHelper.appendDecodedText(byteArrayOf(), 16, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 177)).append(elapsedMillis)))
        // The log line above records elapsedMillis but not the message; the default text is used
        // only when the caller passes none.
        dispatchAction(ActionType.MESSAGE, message)
    }

    /** Called when the ad is removed. */
    override fun onRemoved(ad: AdItem?) {
        Logger2.log(SettingsStore.instance, tag, StringBuilderHelper.appendDecoded(byteArrayOf(), 176, StringBuilder().append(Base64Decryptor.decrypt(byteArrayOf(), 217)).append(elapsedMillis)))
        // Removal is reported as WARNING with no message argument, unlike showWarning, which
        // always passes one.
        dispatchAction(ActionType.WARNING)
    }

    /** Called when the ad fails. */
    override fun onFail(ad: AdItem?, error: SettingRecord?) {
        Logger2.log(SettingsStore.instance, tag, Base64Decryptor.decrypt(byteArrayOf(), 160) + elapsedMillis + Base64Decryptor.decrypt(byteArrayOf(), 251) + error?.toJson())
        // Same gate as onError: once stopped, the failure is only logged.
        if (!isStopped()) {
            dispatchAction(ActionType.ERROR)
        }
    }

    /** Shows a warning. */
    fun showWarning(message: String = Base64Decryptor.decrypt(byteArrayOf(), 167)) {
        Logger2.log(SettingsStore.instance, tag, StringBuilderHelper.appendDecoded(byteArrayOf(), 146, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 173)).append(elapsedMillis)))
        // Dispatches WARNING with the caller's text or the decoded default.
        dispatchAction(ActionType.WARNING, message)
    }
}
