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
import oooOOoo0.ooOoOO0O.o00o0Oo.o00O00O
import oooOOoo0.ooOoOO0O.o00o0Oo.oOoo0O0
import oooOOoo0.ooOoOO0O.o00o0Oo.oo000oo.o00o0Oo
import oooOOoo0.ooOoOO0O.o00o0Oo.oo00O0O0.oOOOO0Oo.o0O0ooo0_2
import oooOOoo0.ooOoOO0O.o00o0Oo.oo0oOO0O

class AppIconGlideModule : o00o0Oo() {

    override fun o00o0Oo(context: Context, glide: o00O00O, registry: oOoo0O0) {
        val applicationContext = context.applicationContext
        registry.oo0oOOO0(StringPairKey::class.java, InputStream::class.java, AppIconLoader2.LoaderFactory())
        registry.oo0oOOO0(AppModel::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(applicationContext))
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val client: OkHttpClient = HttpClientProvider.getClient()
            registry.o00oooO(
                o0O0ooo0_2::class.java,
                InputStream::class.java,
                oooOOoo0.ooOoOO0O.o00o0Oo.ooooO0O0.o00o0Oo.oo0oooO.o00o0Oo(client)
            )
        }
        delegate?.o00o0Oo(context, glide, registry)
    }

    override fun oOoooO0O(context: Context, builder: oo0oOO0O) {
        delegate?.oOoooO0O(context, builder)
    }

    companion object {
        // Optional module that also receives the registrations and options.
        @JvmStatic
        var delegate: o00o0Oo? = null

        @JvmStatic
        fun doNothing() {
        }
    }
}
