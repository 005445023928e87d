/*
 * Registers two custom Glide loaders: one turns a StringPairKey into an InputStream and one turns
 * an AppModel into a Drawable. On API 23 and below, it also swaps Glide's URL loader for an OkHttp
 * one built on a shared cached client. A static delegate, if set before Glide initializes, then
 * gets the same registry and builder, so its own registrations land after these.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon2.AppIconLoader
import app.icon2.AppIconLoader2
import app.icon2.AppModel
import app.icon2.StringPairKey
import java.io.InputStream
import okhttp3.OkHttpClient
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.core.net.ApiClientFactory as HttpClientProvider

class AppIconGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val applicationContext = context.applicationContext
        // append puts these loaders after any already registered for the same model and data
        // types, so earlier ones are tried first.
        registry.append(StringPairKey::class.java, InputStream::class.java, AppIconLoader2.LoaderFactory())
        registry.append(AppModel::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(applicationContext))
        // The check is inclusive, so devices on API 23 itself also get the OkHttp-backed loader.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val client: OkHttpClient = HttpClientProvider.getCachedClient()
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(client)
            )
        }
        // The delegate runs last, so any replace it makes overrides the registrations above.
        delegate?.registerComponents(context, glide, registry)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // No options are set here; the builder keeps Glide defaults unless a delegate changes
        // them.
        delegate?.applyOptions(context, builder)
    }

    companion object {
        // Optional module that also receives the registrations and options.
        @JvmStatic
        var delegate: AppGlideModule? = null

        @JvmStatic
        fun doNothing() {
        }
    }
}
