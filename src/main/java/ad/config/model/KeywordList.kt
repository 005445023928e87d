/*
 * Supplies keyword data as an AdPlugin. On construction it runs the inherited load step, serves
 * keywords from the remote config, and prints each key with a label chosen by its cached value.
 */
package ad.config.model

import app.ads.core.data.config.RemoteConfig
import app.common.base.config.constants.AppConstants
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import json.core.util.JsonUtils
import java.util.Locale

class KeywordList : AdPlugin() {

    /**
     * This block runs after the AdPlugin constructor finishes, so load is called once the
     * superclass is set up.
     */
    init {
        init()
    }

    private fun init() {
        load()
    }

    // Keywords from the remote config as a JSON list, lowercased; empty when missing or unparsable.
    override fun getKeywords(): List<String> {
        // Lowercasing uses the device's default locale, so results can differ by locale; for
        // example, "I" becomes a dotless "ı" under Turkish.
        val keywordsJson = RemoteConfig.getString(AppConstants.KeyTable.getKeywordsKey())
        return if (keywordsJson.isNullOrEmpty()) listOf()
        else JsonUtils.fromJson(keywordsJson, String::class.java)?.map { it.lowercase(Locale.getDefault()) } ?: listOf()
    }

    override fun toString(): String {
        // Each entry shows the key's default value, or the key itself when there is none, then one
        // of two labels chosen by comparing the cached value to a fixed string. Entries are joined
        // with ", ", and no keys gives an empty string.
        return keys.joinToString { key ->
            "${defaultValues[key] ?: key}:${if (getCachedValue(key) == StringDecoder.decodeString(byteArrayOf(), 89)) Base64Decryptor.decodeString(byteArrayOf(), 215) else StringDecoder.decodeString(byteArrayOf(), 21)}"
        }
    }
}
