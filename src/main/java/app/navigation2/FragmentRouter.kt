/*
 * FragmentRouter implements FragmentProvider with fixed answers and keeps no state, so its methods
 * can be called in any order. Each method first passes two decoded strings to
 * NavigationLogger.linePrefix. Methods with a callback then call it once, before returning, with
 * either a TaggedValue made from a decoded message or false. Boolean queries return false, and
 * both fragment factories return null.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import app.auth.session.TokenStore as NavigationLogger
import app.auth.model.NewsItem
import app.auth.model.NewsTab
import app.state.BooleanConsumer
import app.state.TaggedValue
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder as TextDecoder

/**
 * Stub provider: every call is logged and reports that nothing is available.
 */
class FragmentRouter : FragmentProvider {

    /**
     * The callback's TaggedValue is built only from a message. No item list is passed to create,
     * so callers must handle results that carry no data.
     */
    override fun refreshItems(callback: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        NavigationLogger.linePrefix(Base64Decryptor.decodeString(ByteArray(0), 136), TextDecoder.decode(ByteArray(0), 45))
        callback.accept(TaggedValue.create(message = TextDecoder.decode(ByteArray(0), 171)))
    }

    /**
     * The index is ignored. The result has the same message-only shape as refreshItems, but is
     * typed for NewsTab lists.
     */
    override fun loadItems(index: Int, callback: BooleanConsumer<TaggedValue<List<NewsTab>>>) {
        NavigationLogger.linePrefix(TextDecoder.decode(ByteArray(0), 26), Base64Decryptor.decodeString(ByteArray(0), 175))
        callback.accept(TaggedValue.create(message = Base64Decryptor.decodeString(ByteArray(0), 154)))
    }

    /**
     * The index is unused, so every reload gives the same message-only result.
     */
    override fun reloadItems(index: Int, callback: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        NavigationLogger.linePrefix(TextDecoder.decode(ByteArray(0), 99), TextDecoder.decode(ByteArray(0), 194))
        callback.accept(TaggedValue.create(message = Base64Decryptor.decodeString(ByteArray(0), 226)))
    }

    /**
     * Both tab and index are ignored.
     */
    override fun loadTabs(tab: NewsTab, index: Int, callback: BooleanConsumer<TaggedValue<List<NewsItem>>>) {
        NavigationLogger.linePrefix(Base64Decryptor.decodeString(ByteArray(0), 222), TextDecoder.decode(ByteArray(0), 125))
        callback.accept(TaggedValue.create(message = Base64Decryptor.decodeString(ByteArray(0), 191)))
    }

    /**
     * flag is fixed to false, so hasMore reports false whatever was called before.
     */
    override fun hasMore(): Boolean {
        val flag = false
        NavigationLogger.linePrefix(Base64Decryptor.decodeString(ByteArray(0), 253), Base64Decryptor.decodeString(ByteArray(0), 105))
        return flag
    }

    /**
     * The callback gets false synchronously, exactly once per call.
     */
    override fun setLoading(callback: BooleanConsumer<Boolean>) {
        NavigationLogger.linePrefix(TextDecoder.decode(ByteArray(0), 11), Base64Decryptor.decodeString(ByteArray(0), 71))
        callback.accept(false)
    }

    /**
     * Returns null for every index and className, so callers must cope with no fragment.
     */
    override fun createFragmentAt(index: Int, className: String): Fragment? {
        NavigationLogger.linePrefix(Base64Decryptor.decodeString(ByteArray(0), 137), Base64Decryptor.decodeString(ByteArray(0), 245))
        return null
    }

    /**
     * Neither argument is read, and the result is always null.
     */
    override fun createFragmentByName(className: String, fragInstance: String): Fragment? {
        NavigationLogger.linePrefix(TextDecoder.decode(ByteArray(0), 6), Base64Decryptor.decodeString(ByteArray(0), 201))
        return null
    }

    /**
     * The first argument passed to linePrefix here is the same decoded string that
     * isCustomWidgetEnabled uses.
     */
    override fun isWidgetEnabled(): Boolean {
        NavigationLogger.linePrefix(Base64Decryptor.decodeString(ByteArray(0), 77), Base64Decryptor.decodeString(ByteArray(0), 158))
        return false
    }

    override fun isCustomWidgetEnabled(): Boolean {
        NavigationLogger.linePrefix(Base64Decryptor.decodeString(ByteArray(0), 77), TextDecoder.decode(ByteArray(0), 29))
        return false
    }

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(ByteArray(0), 248)
    }
}
