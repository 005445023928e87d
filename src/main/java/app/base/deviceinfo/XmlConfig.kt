package app.base.deviceinfo

import android.content.Context
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Parses a flat XML resource whose root tag is [fileName] into a list of
 * [Entry]s (child tag name -> text) plus a key -> Entry lookup map.
 *
 * Subclasses supply the root tag name and where the resource is read from
 * via [openStream]; this class only owns the parsing loop.
 */
abstract class XmlConfig {

    abstract val fileName: String
    abstract fun openStream(): InputStream

    /** Parsed entries; loads the resource on first access while still empty. */
    var entries: List<Entry> = ArrayList()
        get() {
            if (field.isEmpty()) {
                try {
                    load()
                } catch (e: Exception) {
                    val builder = StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 109)).append(fileName)
                    Log2.report(e, StringBuilderHelper.appendDecoded(byteArrayOf(), 55, builder))
                }
            }
            return field
        }
        private set
    private val entriesMap = HashMap<String, Entry>(16)

    val context: Context
        get() = AppProvider.application

    /** Value stored under [key], or an empty string if there is none. */
    fun getString(key: String): String = entriesMap[key]?.content ?: ""

    /** Value stored under [key], or [default] if there is none. */
    fun getOrDefault(key: String, default: String): String {
        if (entries.isEmpty()) return default
        return entriesMap[key]?.content ?: default
    }

    fun load() {
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 128), false)

        openStream().use { input -> InputStreamReader(input, Base64Decryptor.decrypt(byteArrayOf(), 177)).use { reader ->
            parser.setInput(reader)

            // Advance to the root tag, then parse it.
            while (parser.next() != XmlPullParser.START_TAG) {
                // no-op until the root is reached
            }
            val parsed = parseEntries(parser)
            synchronized(this) {
                entries = parsed
                entriesMap.clear()
                // A later entry with the same key replaces an earlier one.
                for (entry in parsed) {
                    entriesMap[entry.key] = entry
                }
            }
        } }
    }

    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, fileName)
        val entries = ArrayList<Entry>()
        var entry: Entry? = null

        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.END_TAG && parser.name == fileName) {
                break
            }
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A tag nested inside an open entry is skipped as a whole.
                    if (entry != null) {
                        skipTag(parser)
                    }
                    entry = Entry(parser.name, "")
                }

                XmlPullParser.END_TAG -> {
                    entry?.let(entries::add)
                    entry = null
                }
                XmlPullParser.TEXT -> entry?.content = parser.text ?: ""
            }
        }
        return entries
    }

    /** Skips the current element and everything nested in it. */
    private fun skipTag(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    data class Entry(
        var key: String,
        var content: String,
    ) {
        override fun toString(): String {
            return StringBuilderHelper.appendAndBuild(
                StringBuilder()
                    .append(Base64Decryptor.decrypt(byteArrayOf(), 69)).append(key)
                    .append(StringDecoder.decode(byteArrayOf(), 47)),
                content, ')'
            )
        }
    }

    /** Reads the XML from `assets/<assetPath>`. */
    class AssetSource(
        private val assetPath: String,
        override val fileName: String,
    ) : XmlConfig() {
        override fun openStream(): InputStream = context.assets.open(assetPath)
    }

    companion object {
        /** Config read from the given asset path with the given root tag. */
        @JvmStatic
        fun create(
            assetPath: String,
            fileName: String,
        ): XmlConfig = AssetSource(assetPath, fileName)
    }
}
