/*
 * Reacts to a tagged request value. A non-default id completes at once with true. A default id
 * starts an ad load with timeoutMs, and the load's callback completes the check. The shared
 * AtomicBoolean lets that callback pass true to the consumer at most once, even if it fires
 * several times. This path never passes false.
 */
package app.permission.flow

import app.binding2.Binding
import app.network.request.RequestInfo
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import ads.manager.core.AdManager
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles a permission-related state change.
 */
class StateCheckAction(
    private val timeoutMs: Long,
    private val consumer: BooleanConsumer<Boolean>,
    private val handled: AtomicBoolean
) : Function1<TaggedValue<RequestInfo?>?, Boolean> {
    override fun invoke(result: TaggedValue<RequestInfo?>?): Boolean {
        // result must be non-null; a null value throws NullPointerException here.
        if (result!!.isDefaultId()) {
            val s = Base64Decryptor.decodeString(byteArrayOf(), 243)
            val s1 = StringDecoder.decodeString(byteArrayOf(), 18)
            StringBuilderHelper.combine(byteArrayOf(), 52, s1, s)
            AdManager.getInstance()!!.loadAdWithTimeout(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    119
                ), timeoutMs
            ) { binding ->
                handleStateChange(
                    handled,
                    consumer,
                    binding
                )
            }
        } else {
            consumer.accept(true)
        }
        // Always returns true, whichever branch ran.
        return true
    }

    private fun handleStateChange(
        handled: AtomicBoolean, consumer: BooleanConsumer<Boolean>,
        binding: Binding<*>?
    ) {
        PermissionHelper.logger.log(
            StringDecoder.decodeString(
                byteArrayOf(),
                194
            ) + binding
        )
        // Only the formats with ordinal 2 or 7 complete the check, and only once
        val ordinal = binding!!.kind.ordinal
        // compareAndSet runs only after the ordinal matches, so a non-matching binding leaves the
        // flag unset for a later one.
        if ((ordinal == 2 || ordinal == 7) && handled.compareAndSet(false, true)) {
            consumer.accept(true)
        }
    }
}
