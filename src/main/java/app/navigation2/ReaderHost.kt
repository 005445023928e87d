/*
 * Exposes one lazily built ReaderHost that forwards each FragmentProvider call to the provider
 * held by its LazyValue base. The companion's get(), getInstance() and instance() all return that
 * one host. The provider comes from register or, failing that, from create(), which builds a
 * FragmentRouter. refreshItems and createFragmentByName log a debug line before they forward, and
 * the other forwarding methods only delegate. Results of the load and refresh methods come back
 * through the passed handler, not through a return value.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import app.lazy.LazyValue
import app.log.Logger2
import app.auth.model.NewsItem
import app.auth.model.NewsTab
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/** Forwards every call to the [FragmentProvider] that [create] builds lazily. */
class ReaderHost private constructor() : LazyValue<FragmentProvider>(), FragmentProvider {
    companion object {
        @get:JvmName("lazyInstance")
        private val instance: ReaderHost by lazy { ReaderHost() }

        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 37).toString()

        @JvmStatic
        fun get(): ReaderHost = instance

        @JvmStatic
        @JvmName("host")
        fun getInstance(): ReaderHost = instance

        fun instance(): ReaderHost = instance
    }

    /** The app's provider, registered at start; [create] builds one when none was. */
    fun register(provider: FragmentProvider) = update(provider)

    /**
     * The tab, page and handler pass through unchanged, and the provider alone decides when the
     * handler is called.
     */
    override fun loadTabs(
        tab: NewsTab,
        page: Int,
        handler: BooleanConsumer<TaggedValue<List<NewsItem>>>
    ) {
        getValue().loadTabs(tab, page, handler)
    }

    override fun refreshItems(handler: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        // The logging does not touch the handler, and the call is forwarded either way.
        Logger2.debug(StringDecoder.decodeString(byteArrayOf(), 221).toString(), Base64Decryptor.decodeString(byteArrayOf(), 170).toString() )
        getValue().refreshItems(handler)
    }

    override fun setLoading(handler: BooleanConsumer<Boolean>) {
        getValue().setLoading(handler)
    }

    /**
     * Builds a new FragmentRouter on each call and keeps no reference to it here.
     */
    override fun create(): FragmentProvider {
        return FragmentRouter()
    }

    /**
     * Whatever the provider returns, null included, goes back to the caller unchanged.
     */
    override fun createFragmentAt(parent: Int, name: String): Fragment? {
        return getValue().createFragmentAt(parent, name)
    }

    override fun hasMore(): Boolean {
        return getValue().hasMore()
    }

    override fun isWidgetEnabled(): Boolean {
        return getValue().isWidgetEnabled()
    }

    override fun loadItems(
        page: Int,
        handler: BooleanConsumer<TaggedValue<List<NewsTab>>>
    ) {
        getValue().loadItems(page, handler)
    }

    override fun isCustomWidgetEnabled(): Boolean {
        return getValue().isCustomWidgetEnabled()
    }

    override fun reloadItems(page: Int, handler: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        getValue().reloadItems(page, handler)
    }

    override fun createFragmentByName(container: String, parent: String): Fragment? {
        // Logs first, then hands back the provider's result as is, null included.
        Logger2.debug(StringDecoder.decodeString(byteArrayOf(), 28).toString(), Base64Decryptor.decodeString(byteArrayOf(), 160).toString() )
        return getValue().createFragmentByName(container, parent)
    }

}
