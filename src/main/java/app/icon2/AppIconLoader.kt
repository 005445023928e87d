package app.icon2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder
import oooOOoo0.ooOoOO0O.o00o0Oo.oO00ooO0
import oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.oOOOO0Oo.o00OOOO_2
import oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.oOOOO0Oo.oo0oOO0O
import oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.oOOOO0Oo.ooOo00Oo_2
import oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.ooOOO0Oo
import oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.oooOoOoo.oo0oOOO0_2

class AppIconLoader(context: Context) : ooOo00Oo_2<AppModel, Drawable> {
    private val applicationContext: Context = context.applicationContext
    override fun o00o0Oo(model: AppModel): Boolean = true
    override fun oOoooO0O(
        model: AppModel,
        width: Int,
        height: Int,
        options: ooOOO0Oo
    ): ooOo00Oo_2.o00o0Oo<Drawable>? = if (model.applicationInfo != null)
        ooOo00Oo_2.o00o0Oo(oooOOoo0.ooOoOO0O.o00o0Oo.o0O000O.oo0oOOO0_2(model), ApplicationIconFetcher(applicationContext, model))
    else if (model.apkPath.isNotEmpty())
        ooOo00Oo_2.o00o0Oo(oooOOoo0.ooOoOO0O.o00o0Oo.o0O000O.oo0oOOO0_2(model), ArchiveIconFetcher(applicationContext, model))
    else
        ooOo00Oo_2.o00o0Oo(oooOOoo0.ooOoOO0O.o00o0Oo.o0O000O.oo0oOOO0_2(model), DefaultIconFetcher(applicationContext, model))

    sealed class IconFetcher(
        val context: Context,
        val model: AppModel
    ) : oo0oOOO0_2<Drawable> {
        override fun oo0oOOO0(priority: oO00ooO0, callback: oo0oOOO0_2.o00o0Oo<in Drawable>) {}
        override fun oOoooO0O() {}
        override fun cancel() {}
        override fun o00o0Oo(): Class<Drawable> = Drawable::class.java
        override fun getDataSource(): oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.o00o0Oo =
            oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.o00o0Oo.oOoooO0O
    }

    class DefaultIconFetcher(
        context: Context,
        model: AppModel
    ) : IconFetcher(context, model) {
        @Suppress("ThrowableNotThrown")
        override fun oo0oOOO0(priority: oO00ooO0, callback: oo0oOOO0_2.o00o0Oo<in Drawable>) {
            if (model.entryName.isNullOrEmpty()) {
                callback.oo0oooO(Resources.NotFoundException(StringDecoder.decodeString(byteArrayOf(), 25)))
                return
            }
            val pm: PackageManager = context.packageManager
            val applicationInfo: ApplicationInfo = try {
                pm.getApplicationInfo(model.entryName, 0)
            } catch (e: Exception) {
                callback.oo0oooO(e)
                return
            }
            var d: Drawable? = null
            try {
                d = pm.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.oo0oooO(e)
                return
            }
            callback.oooOOoo0(d)
        }
    }

    class ApplicationIconFetcher(
        context: Context,
        model: AppModel
    ) : IconFetcher(context, model) {
        @Suppress("ThrowableNotThrown")
        override fun oo0oOOO0(priority: oO00ooO0, callback: oo0oOOO0_2.o00o0Oo<in Drawable>) {
            val pm: PackageManager = context.packageManager
            var d: Drawable? = null
            try {
                d = if (model.applicationInfo != null) pm.getApplicationIcon(model.applicationInfo!!) else null
            } catch (e: Exception) {
                callback.oo0oooO(e)
                return
            }
            if (d != null) callback.oooOOoo0(d)
            else callback.oo0oooO(RuntimeException(StringDecoder.decodeString(byteArrayOf(), 88)))
        }
    }

    class ArchiveIconFetcher(
        context: Context,
        model: AppModel
    ) : IconFetcher(context, model) {
        @Suppress("ThrowableNotThrown")
        override fun oo0oOOO0(priority: oO00ooO0, callback: oo0oOOO0_2.o00o0Oo<in Drawable>) {
            val path = model.apkPath
            val pm = context.packageManager
            var info: PackageInfo? = null
            try {
                info = pm.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                callback.oo0oooO(e)
                return
            }
            val applicationInfo: ApplicationInfo? = info?.applicationInfo
            if (applicationInfo == null) {
                callback.oo0oooO(RuntimeException(TextBuilder.decodeAndAppend(byteArrayOf(), 175, StringBuilder(), path)))
                return
            }
            applicationInfo.sourceDir = path
            applicationInfo.publicSourceDir = path
            var d: Drawable? = null
            try {
                d = pm.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.oo0oooO(e)
                return
            }
            callback.oooOOoo0(d)
        }
    }

    class AppIconLoaderFactory(private val applicationContext: Context)
        : o00OOOO_2<AppModel, Drawable> {
        override fun oo0oooO(build: oo0oOO0O): ooOo00Oo_2<AppModel, Drawable> =
            AppIconLoader(applicationContext)

        override fun o00o0Oo() {}
    }
}
