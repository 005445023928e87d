package app.network.api2

import app.config3.AppConstants
import app.core.sdk.net.client.ApiClientFactory
import app.net.intercept.UrlRewriteInterceptor
import app.weather.common.base.lib.net.ApiClientFactory as OldApiClientFactory
import app.strings.codec.base64.Base64Decryptor
import app.weather.data.source.network.service.WeatherApi
import app.weather.data.source.network.service.WeatherService
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import o0O0ooo0.o00o0Oo.o00o0Oo.o00o0Oo.o0O0ooo0_2
import okhttp3.OkHttpClient
import ooOo00Oo.o00ooOOo.o00o0Oo.o00o0Oo
import retrofit2.Retrofit

class ApiClient {
  val client: WeatherService by lazy {
    OldApiClientFactory.setConfigurer(object : OldApiClientFactory.ClientConfigurer {
      override fun onClientBuilt(builder: OkHttpClient.Builder?) {
        builder?.addInterceptor(UrlRewriteInterceptor())
      }

      override fun onServiceCreated(cls: Class<*>?, builder: Retrofit.Builder?) {}
    })

    val okHttpClient: OkHttpClient = OldApiClientFactory.getClient(true, false)

    val builder = Retrofit.Builder()
    builder.baseUrl(StringDecoder.decodeString(byteArrayOf(), 70));
    builder.client(okHttpClient)
    builder.addCallAdapterFactory(o0O0ooo0_2.oo0oOOO0(Schedulers.io()))
    builder.addConverterFactory(o00o0Oo.oo0oooO())

    builder.build().create(WeatherService::class.java)
  }

  companion object {
    val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
    @JvmField
    val encodedText: String = Base64Decryptor.decodeString(byteArrayOf(), 87)
  }

  val service: WeatherApi by lazy {
    ApiClientFactory.createService(
      baseUrl = AppConstants.defaultKey,
      serviceClass = WeatherApi::class.java,
      configureClient = { builder: OkHttpClient.Builder ->
        builder.addInterceptor(UrlRewriteInterceptor())
      }
    )
  }
}
