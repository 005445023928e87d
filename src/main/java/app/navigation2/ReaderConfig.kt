/*
 * Holds one process-wide set of reader settings and page state. It is built lazily on first use,
 * and every companion accessor returns that same object. Font level reads and writes go straight
 * to the TextScaleStore singleton, so no copy of the level is kept here. Page lifecycle entries
 * are grouped per URL, and a URL's list is created on its first add.
 */
package app.navigation2

import app.prefs.textscale.TextScaleStore
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.auth.model.AuthRequest
import app.auth.model.NewsItem
import app.auth.model.ShowType
import app.auth.model.PageLifecycle
import app.state.TaggedValue
import com.qds.h.StringDecoder

class ReaderConfig {

    companion object {
        /**
         * The getter gets a Java name other than getInstance, so it does not clash with the
         * getInstance() function declared below.
         */
        @get:JvmName("instanceRef")
        val instance: ReaderConfig by lazy { ReaderConfig() }

        @JvmField
        val keyName: String = StringDecoder.decodeString(byteArrayOf(), 164).toString()

        @JvmStatic
        fun get(): ReaderConfig = instance

        @JvmStatic
        fun getInstance(): ReaderConfig = instance

        fun instance(): ReaderConfig = instance

        @JvmStatic
        fun defaultChannel(): ReaderConfig = instance
    }

    /** The item type that leads a feed page (the hot-word item). */
    var defaultType: Int = NewsItem.TYPE_5
    var host: ShowType? = null

    /**
     * Returns this so calls can be chained.
     */
    fun setFontLevel2(level: Int):ReaderConfig{
        TextScaleStore.getInstance().setLevel(level)
        return this
    }
    val fontLevel2: Int
        get() = TextScaleStore.getInstance().getLevelIndex()
    var currentPage: Int = 0
    val pageLiveData: MutableLiveData<TaggedValue<AuthRequest>> =
        MutableLiveData()
    val fontScaleLiveData = TextScaleStore.getInstance().getScaleLiveData()

    /**
     * Null when nothing has been posted to pageLiveData yet, or when the posted TaggedValue holds
     * null.
     */
    val currentEntry: AuthRequest?
        get() = pageLiveData.value?.value


    var isCacheEnabled: Boolean = true
    var isPrefetchEnabled: Boolean = true
    /**
     * 3 * 60 * 1000 = 180000, kept as Long by the L suffix.
     */
    var cacheTimeout: Long = 3 * 60 * 1000L
    var isPreloadEnabled: Boolean = true
    var startPage: Int = 1
    var preloadCount: Int = 3
    var maxCachedPages: Int = 3
    var currentUrl: String = ""
    /**
     * Only the reference is private to set; callers can still change the returned map directly.
     */
    var pageEntries: MutableMap<String, MutableList<PageLifecycle>> = ArrayMap()
        private set
    /**
     * Null for a URL with no added entries or one passed to removeEntries.
     */
    fun getEntries(url: String): List<PageLifecycle>? {
        return pageEntries[url]
    }

    fun removeEntries(url: String) {
        pageEntries.remove(url)
    }

    /**
     * A duplicate params is appended again, not merged, so one URL can hold the same entry twice.
     */
    fun addEntry(url: String, params: PageLifecycle): ReaderConfig {
        var entries = pageEntries[url]
        if (entries == null) {
            entries = ArrayList()
            pageEntries[url] = entries
        }
        entries.add(params)
        return this

    }

}
