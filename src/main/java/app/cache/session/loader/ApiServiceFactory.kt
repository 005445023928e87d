package app.cache.session.loader

import ad.config.model.AnnotationFieldNamingStrategy
import app.core.net.ApiClientFactory
import app.core.net.env.NetworkEnvironment
import app.net.api.ApiService
import app.net.interceptor.DecryptInterceptor
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import o0O0ooo0.o00o0Oo.o00o0Oo.o00o0Oo.o0O0ooo0_2
import ooOo00Oo.ooooO0O0
import ooOo00Oo.o00ooOOo.o00o0Oo.o00o0Oo

internal object ApiServiceFactory : () -> ApiService {

    override fun invoke(): ApiService {
        val gson = Gson().newBuilder().setFieldNamingStrategy(AnnotationFieldNamingStrategy()).create()
        val client = ApiClientFactory.buildClient { builder ->
            builder.addInterceptor(DecryptInterceptor())
        }

        val retrofit = ooooO0O0.oOoooO0O()
        retrofit.oooOOoo0(client)
        retrofit.oo0oooO(ConfigRepository.baseUrl())
        retrofit.oooOOoo0.add(o0O0ooo0_2.oo0oOOO0(Schedulers.io()))
        retrofit.oo0oOOO0.add(o00o0Oo.oo0oOOO0(gson))
        retrofit.o00o0Oo(NetworkEnvironment.current())
        val service = retrofit.oo0oOOO0()
        return service.oOoooO0O(ApiService::class.java)
    }

}
