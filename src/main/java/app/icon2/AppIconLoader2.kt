/*
 * Glide model loader that streams one entry of a zip archive on the device, addressed by a
 * StringPairKey of archive path and entry name. LoaderFactory gives Glide a new loader, and
 * buildLoadData pairs a cache key built from the model with a ZipEntryFetcher. The fetcher opens
 * the archive, looks up the entry, opens its stream and passes it to the callback. Any failed step
 * reports onLoadFailed and returns. The opened ZipFile and stream are kept in fields so that
 * Glide's later cleanup call can close them.
 */
package app.icon2

import android.content.res.Resources
import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class AppIconLoader2 : ModelLoader<StringPairKey, InputStream> {

    companion object {

        @JvmField
        val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), 59)
    }

    /**
     * Every key is accepted without checking that the archive exists, so a missing file shows up
     * as a load failure in loadData.
     */
    override fun handles(model: StringPairKey) = true

    override fun buildLoadData(
        model: StringPairKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {

        // ObjectKey relies on StringPairKey's equals and hashCode, so keys with the same path and
        // entry name share a cache entry whatever the width, height or options.
        return ModelLoader.LoadData(ObjectKey(model), ZipEntryFetcher(model))
    }

    /**
     * Streams the entry [StringPairKey.second] out of the zip archive at [StringPairKey.first].
     */
    class ZipEntryFetcher(private val key: StringPairKey) : DataFetcher<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun cancel() {
        }

        override fun getDataSource() = DataSource.LOCAL

        override fun getDataClass() = InputStream::class.java

        /**
         * Each close has its own try block, so an error closing the stream does not stop the
         * archive from closing. A field still null because loadData stopped early is skipped.
         */
        override fun cleanup() {

            try {
                stream?.close()
            } catch (e: Exception) {
            }

            try {
                zipFile?.close()
            } catch (e: Exception) {
            }
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val file: ZipFile
            try {
                // key.first is used as a file-system path to the archive.
                file = ZipFile(File(key.first))
            } catch (e: Exception) {
                if (Log2.isLoggable(StringDecoder.decode(byteArrayOf(), 79), Log.DEBUG)) {
                    Log2.severe(
                        StringDecoder.decode(byteArrayOf(), 171),
                        StringDecoder.decode(byteArrayOf(), 236),
                        e
                    )
                }

                callback.onLoadFailed(e)
                return
            }
            // The field is set only once the archive has opened, so cleanup closes it even if a
            // later step fails.
            zipFile = file

            val entry: ZipEntry?
            try {
                // A name that is not in the archive gives null rather than an exception, and that
                // case is handled below.
                entry = file.getEntry(key.second)
            } catch (e: Exception) {
                if (Log2.isLoggable(Base64Decryptor.decrypt(byteArrayOf(), 151), Log.DEBUG)) {
                    Log2.severe(
                        Base64Decryptor.decrypt(byteArrayOf(), 35),
                        StringDecoder.decode(byteArrayOf(), 194) + key.second + Base64Decryptor.decrypt(byteArrayOf(), 52),
                        e
                    )
                }

                callback.onLoadFailed(e)
                return
            }

            // A missing entry is reported as Resources.NotFoundException, with a message built
            // from the entry name.
            if (entry == null) {
                val message = StringBuilderHelper.appendAndConvert(
                    byteArrayOf(), 103,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 87)).append(key.second)
                )

                if (Log2.isLoggable(StringDecoder.decode(byteArrayOf(), 167), Log.DEBUG)) {
                    Log2.verboseTagged(StringDecoder.decode(byteArrayOf(), 83), message)
                }

                callback.onLoadFailed(Resources.NotFoundException(message))
                return
            }

            val inputStream: InputStream
            try {
                inputStream = file.getInputStream(entry)
            } catch (e: Exception) {
                if (Log2.isLoggable(Base64Decryptor.decrypt(byteArrayOf(), 59), Log.DEBUG)) {
                    Log2.severe(
                        Base64Decryptor.decrypt(byteArrayOf(), 89),
                        StringDecoder.decode(byteArrayOf(), 255) + key.second + StringDecoder.decode(byteArrayOf(), 31),
                        e
                    )
                }

                callback.onLoadFailed(e)
                return
            }
            // The stream is kept so that cleanup closes it after Glide has read the data.
            stream = inputStream

            callback.onDataReady(inputStream)
        }
    }

    /**
     * Loaders keep no state of their own, so each build returns a new instance and teardown has
     * nothing to release.
     */
    class LoaderFactory : ModelLoaderFactory<StringPairKey, InputStream> {


        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StringPairKey, InputStream> = AppIconLoader2()

        override fun teardown() {}
    }
}
