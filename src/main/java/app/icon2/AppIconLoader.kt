/*
 * Glide model loader that resolves an AppModel to its app icon Drawable. buildLoadData picks one
 * fetcher per model: an installed ApplicationInfo first, then an APK file path, and otherwise a
 * PackageManager lookup by entryName. Each fetcher does its work inline in loadData and ends every
 * path with exactly one onDataReady or onLoadFailed call. The cache key is ObjectKey(model), so
 * hits depend on AppModel equality, and every result is reported as DataSource.LOCAL.
 */
package app.icon2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.data.DataFetcher

class AppIconLoader(context: Context) : ModelLoader<AppModel, Drawable> {
    /**
     * Keeps only the application context, because Glide holds loaders long-term.
     */
    private val applicationContext: Context = context.applicationContext
    /**
     * Accepts every AppModel; the real choice of source happens in buildLoadData.
     */
    override fun handles(model: AppModel): Boolean = true
    /**
     * Checks run in order, so a model with both applicationInfo and apkPath uses
     * ApplicationIconFetcher. A model with neither falls through to DefaultIconFetcher, which
     * means this never returns null.
     */
    override fun buildLoadData(
        model: AppModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable>? = if (model.applicationInfo != null)
        ModelLoader.LoadData(ObjectKey(model), ApplicationIconFetcher(applicationContext, model))
    else if (model.apkPath.isNotEmpty())
        ModelLoader.LoadData(ObjectKey(model), ArchiveIconFetcher(applicationContext, model))
    else
        ModelLoader.LoadData(ObjectKey(model), DefaultIconFetcher(applicationContext, model))

    /**
     * The shared base supplies no-op cleanup and cancel because the subclasses hold no resources
     * after loadData returns. Cancel therefore cannot stop a started load.
     */
    sealed class IconFetcher(
        val context: Context,
        val model: AppModel
    ) : DataFetcher<Drawable> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {}
        override fun cleanup() {}
        override fun cancel() {}
        override fun getDataClass(): Class<Drawable> = Drawable::class.java
        override fun getDataSource(): DataSource =
            DataSource.LOCAL
    }

    class DefaultIconFetcher(
        context: Context,
        model: AppModel
    ) : IconFetcher(context, model) {
        @Suppress("ThrowableNotThrown")
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            // A null or empty entryName fails at once, without querying PackageManager.
            if (model.entryName.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decodeString(byteArrayOf(), 25)))
                return
            }
            val pm: PackageManager = context.packageManager
            // If no package is installed under entryName, the lookup throws and the exception is
            // passed to the callback as the failure.
            val applicationInfo: ApplicationInfo = try {
                pm.getApplicationInfo(model.entryName, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            var d: Drawable? = null
            try {
                d = pm.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(d)
        }
    }

    class ApplicationIconFetcher(
        context: Context,
        model: AppModel
    ) : IconFetcher(context, model) {
        @Suppress("ThrowableNotThrown")
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            val pm: PackageManager = context.packageManager
            var d: Drawable? = null
            try {
                // The model is read again here. If applicationInfo became null, d stays null and
                // the failure branch below reports it.
                d = if (model.applicationInfo != null) pm.getApplicationIcon(model.applicationInfo!!) else null
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            if (d != null) callback.onDataReady(d)
            else callback.onLoadFailed(RuntimeException(StringDecoder.decodeString(byteArrayOf(), 88)))
        }
    }

    class ArchiveIconFetcher(
        context: Context,
        model: AppModel
    ) : IconFetcher(context, model) {
        @Suppress("ThrowableNotThrown")
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            val path = model.apkPath
            val pm = context.packageManager
            var info: PackageInfo? = null
            try {
                // getPackageArchiveInfo can return null for a file it cannot parse, and the null
                // check below covers that case.
                info = pm.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            val applicationInfo: ApplicationInfo? = info?.applicationInfo
            if (applicationInfo == null) {
                callback.onLoadFailed(RuntimeException(TextBuilder.decodeAndAppend(byteArrayOf(), 175, StringBuilder(), path)))
                return
            }
            // Info parsed from an archive does not point at the file. Setting both paths lets
            // getApplicationIcon load the icon resource from the APK itself.
            applicationInfo.sourceDir = path
            applicationInfo.publicSourceDir = path
            var d: Drawable? = null
            try {
                d = pm.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(d)
        }
    }

    class AppIconLoaderFactory(private val applicationContext: Context)
        : ModelLoaderFactory<AppModel, Drawable> {
        /**
         * The passed multi-factory is unused; each build returns a new loader sharing the same
         * application context.
         */
        override fun build(build: MultiModelLoaderFactory): ModelLoader<AppModel, Drawable> =
            AppIconLoader(applicationContext)

        override fun teardown() {}
    }
}
