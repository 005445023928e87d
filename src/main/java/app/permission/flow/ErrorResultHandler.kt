/*
 * Treats any thrown error as a denial: it stores false under a decoded key in KvPrefs, then passes
 * false to the consumer.
 */
package app.permission.flow

import app.cache.store.KvCache as KvPrefs
import app.state.BooleanConsumer
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder

/**
 * Handles an error of permission check. Assumes no permission in that case.
 */
class ErrorResultHandler(private val consumer: BooleanConsumer<Boolean>) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val s = StringDecoder.decodeString(byteArrayOf(), 130)
        val s1 = StringDecoder.decodeString(byteArrayOf(), 46)
        StringBuilderHelper.combine(byteArrayOf(), 174, s1, s)
        KvPrefs.putBoolean(StringDecoder.decodeString(byteArrayOf(), 56),
                                                        false)
        // The flag is written before the consumer runs, so code reacting to false already sees it
        // stored.
        consumer.accept(false)
    }
}
