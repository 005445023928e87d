/*
 * Builds a new Retrofit-backed ApiService on each invoke. A Gson with the annotation naming
 * strategy feeds the converter, and the shared client gains a DecryptInterceptor. Two call
 * adapters are then registered in order.
 */
package app.cache.session.loader

import ad.config.model.AnnotationFieldNamingStrategy
import app.core.net.ApiClientFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as NetworkEnvironment
import app.net.api.ApiService
import app.net.interceptor.DecryptInterceptor
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as o0O0ooo0_2
import retrofit2.Retrofit as ooooO0O0
import retrofit2.converter.gson.GsonConverterFactory as o00o0Oo

internal object ApiServiceFactory : () -> ApiService {

    override fun invoke(): ApiService {
        val gson = Gson().newBuilder().setFieldNamingStrategy(AnnotationFieldNamingStrategy()).create()
        val client = ApiClientFactory.buildClient { builder ->
            builder.addInterceptor(DecryptInterceptor())
        }

        val retrofit = ooooO0O0.Builder()
        retrofit.client(client)
        retrofit.baseUrl(ConfigRepository.baseUrl())
        // Added straight to the builder's adapter list before the coroutine adapter, so Retrofit
        // asks this RxJava3 adapter first; the calls it creates subscribe on the io scheduler.
        retrofit.callAdapterFactories().add(o0O0ooo0_2.createWithScheduler(Schedulers.io()))
        retrofit.converterFactories().add(o00o0Oo.create(gson))
        retrofit.addCallAdapterFactory(NetworkEnvironment())
        return retrofit.build().create(ApiService::class.java)
    }

}
