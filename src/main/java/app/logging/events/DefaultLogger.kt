/*
 * Implements Tracker by turning each call into one message logged through Logger2 with
 * AppConfig.instance as context. Each method decodes its own tag through StringDecoder or
 * Base64Decryptor, builds the text in a fresh StringBuilder via StringBuilderHelper, and hands
 * both to Logger2.log; nothing is kept between calls.
 */
package app.logging.events

import config.app.AppConfig
import app.log.Logger2
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder

class DefaultLogger : Tracker {

    override fun trackEvent(event: String, params: Map<String, String>) {
        val tag = StringDecoder.decode(byteArrayOf(), 252)
        val builder = StringBuilder()
        StringBuilderHelper.appendWithString(byteArrayOf(), 133, builder, event)
        // The message is the helper's output for event, then a second decoded string, then params
        // in Map.toString form, such as {a=1, b=2}.
        Logger2.log(
            AppConfig.instance,
            tag,
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 58)).append(params).toString()
        )
    }

    override fun trackImpression(bannerId: Int) {
        val tag = Base64Decryptor.decrypt(byteArrayOf(), 143)
        val builder = StringBuilder()
        // The value returned by buildWithInt is itself the logged message, so nothing more is
        // appended to builder here.
        Logger2.log(AppConfig.instance, tag, StringBuilderHelper.buildWithInt(byteArrayOf(), 14, builder, bannerId))
    }

    override fun trackClose(bannerId: Int) {
        val tag = StringDecoder.decode(byteArrayOf(), 35)
        val builder = StringBuilder()
        Logger2.log(AppConfig.instance, tag, StringBuilderHelper.buildWithInt(byteArrayOf(), 159, builder, bannerId))
    }

    override fun trackError(error: Int) {
        val tag = Base64Decryptor.decrypt(byteArrayOf(), 202)
        val builder = StringBuilder()
        Logger2.log(AppConfig.instance, tag, StringBuilderHelper.buildWithInt(byteArrayOf(), 29, builder, error))
    }

    override fun send(msg: String) {
        val tag = StringDecoder.decode(byteArrayOf(), 234)
        val builder = StringBuilder()
        Logger2.log(AppConfig.instance, tag, StringBuilderHelper.buildWithString(byteArrayOf(), 3, builder, msg))
    }

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decrypt(byteArrayOf(), 232)
    }
}
