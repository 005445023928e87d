/*
 * Serializes a timestamp-and-count Sample to JSON with Gson and stores it with putString under a
 * decoded key.
 */
package app.report.upload

import app.store.kv.StoreProxy
import com.qds.h.StringDecoder as StringCodec
import app.strings.builder.StringBuilderHelper
import com.google.gson.Gson
import com.qds.h.StringDecoder

class ReportUploader {
    data class Sample(@JvmField var timestamp: Long, @JvmField var count: Int) {
        override fun toString(): String {
            // Appends a decoded prefix, the timestamp and a decoded separator, then passes count
            // and ')' to finishWith.
            return StringBuilderHelper.finishWith(
                StringBuilder().append(StringCodec.decode(byteArrayOf(), 190)).append(timestamp)
                    .append(StringCodec.decode(byteArrayOf(), 72)), count, ')'
            )
        }
    }

    companion object {
        /**
         * The store is fetched on first use, not when the class loads.
         */
        @JvmField
        val linker = lazy { StoreProxy.instanceLazy.value }

        init {
            // Called only for its side effects; the result is discarded.
            StringDecoder.decode(byteArrayOf(), 214)
        }

        fun upload(sample: Sample) {
            val gson = Gson().toJson(sample)
            linker.value.putString(StringCodec.decode(byteArrayOf(), 149), gson)
        }
    }
}
