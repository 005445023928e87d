/*
 * Holds one shared, lazily created plugin whose settings come from an optional RequestOptions, and
 * every query reads through those options, falling back to false, null or a stored fallback string
 * while none are set. withOptions stores the options and replaces the fallback with the key
 * provider's result, so resolveString returns the decoded default only until options are supplied.
 * The deprecated with* builders ignore their arguments, only log, and return the same instance for
 * chaining.
 */
package app.ads.impl

import app.base.listener.BooleanCallback
import app.base.listener.BooleanListener
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class AdPlugin {
    companion object {
        /**
         * Kotlin's default lazy mode synchronizes first access, so concurrent callers all get the
         * same instance.
         */
        private val lazyInstance = lazy { AdPlugin() }

        @JvmField
        val keyName: String = StringDecoder.decodeString(byteArrayOf(), 11)

        val instance: AdPlugin
            get() = lazyInstance.value
    }

    var options: RequestOptions? = null
    private var sourceRef: BooleanCallback? = null
    private var configSource: BooleanListener? = null
    private var fallbackValue: String = Base64Decryptor.decodeString(byteArrayOf(), 131)

    fun getSourceRef(): BooleanCallback? {
        return sourceRef
    }

    fun setSourceRef(sourceRef: BooleanCallback) {
        this.sourceRef = sourceRef
    }

    fun getConfigSource(): BooleanListener? {
        return configSource
    }

    fun setConfigSource(configSource: BooleanListener) {
        this.configSource = configSource
    }

    fun resolveString(): String {
        // With options set, the key provider is called again on every request, and without options
        // the stored fallback string is returned.
        return options?.keyProvider?.call() ?: fallbackValue
    }

    @Deprecated(message = "use withParams")
    fun withClass(clazz: Class<*>): AdPlugin {
        Log2.info(StringDecoder.decodeString(byteArrayOf(), 119))
        return this
    }

    @Deprecated(message = "use withParams")
    fun withName(name: String): AdPlugin {
        Log2.info(StringDecoder.decodeString(byteArrayOf(), 155))
        return this
    }

    fun isCacheEnabled(): Boolean {
        return options?.strict ?: false
    }

    @Deprecated(message = "use withParams")
    fun withTarget(target: IntPair): AdPlugin {
        Log2.info(StringDecoder.decodeString(byteArrayOf(), 130))
        return this
    }

    @Deprecated(message = "use withParams")
    fun withFlag(flag: Boolean): AdPlugin {
        Log2.info(Base64Decryptor.decodeString(byteArrayOf(), 134))
        return this
    }

    fun isRetrying(): Boolean {
        return options?.retryEnabled ?: false
    }

    fun resolveClass(): Class<*>? {
        return options?.classProvider?.call()
    }

    fun getTarget(): IntPair? {
        return options?.target
    }

    fun withOptions(options: RequestOptions): AdPlugin {
        this.options = options
        // The provider runs once here, and if it throws, the options stay assigned but the
        // fallback keeps its previous value.
        this.fallbackValue = options.keyProvider.call()
        return this
    }
}
