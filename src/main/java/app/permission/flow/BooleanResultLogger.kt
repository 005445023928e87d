package app.permission.flow

import app.cache.store.KvCache as KvPrefs
import app.state.BooleanConsumer
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Handles the result of permission check or request. Marks it in KvPrefs and passes it on.
 */
class BooleanResultLogger(private val consumer: BooleanConsumer<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        onResult(p1)
    }

    fun onResult(b: Boolean) {
        val s = Base64Decryptor.decodeString(byteArrayOf(), 4)
        val s1 = StringDecoder.decodeString(byteArrayOf(), 110)
        StringBuilderHelper.combine(byteArrayOf(), 0, s1, s)
        KvPrefs.putBoolean(Base64Decryptor.decodeString(byteArrayOf(), 231), true)
        consumer.accept(b)
    }
}
