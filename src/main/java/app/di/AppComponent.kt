package app.di

import android.app.Application
import com.google.gson.Gson

/** The application component built from [AppModule] at start (StartupTask.init). */
class AppComponent private constructor(private val module: AppModule) : AppDelegate {

    private val gson: Gson by lazy { module.createGson() }

    override fun getApplication(): Application = module.getApplication()

    override fun gson(): Gson = gson

    class Builder {
        private var module: AppModule? = null

        fun appModule(module: AppModule): Builder = apply { this.module = module }

        fun build(): AppComponent = AppComponent(checkNotNull(module))
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
