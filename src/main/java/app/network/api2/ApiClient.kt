/*
 * Lazily builds two Retrofit service interfaces on one process-wide object, and each registers a
 * UrlRewriteInterceptor for its OkHttp client. One goes through the older factory with a
 * configurer, and the other goes through the core factory's createService.
 */
package app.network.api2

import app.config3.AppConstants
import app.core.net.ApiClientFactory
import app.network.ServerAddress
import app.common.util.AppContext
import app.net.intercept.UrlRewriteInterceptor
import app.network.ApiClientFactory as OldApiClientFactory
import app.strings.codec.base64.Base64Decryptor
import com.app.weather.data.remote.api.GeoApi as WeatherApi
import com.app.weather.data.remote.api.LocationApi as WeatherService
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
  /**
   * Built on first read and reused afterwards. The configurer is set before init and getClient, so
   * it is in place when the OkHttp client is requested.
   */
  val client: WeatherService by lazy {
    // Only onClientBuilt does work, adding the rewrite interceptor; a null builder is skipped and
    // onServiceCreated stays empty.
    OldApiClientFactory.setConfigurer(object : OldApiClientFactory.ClientConfigurer {
      override fun onClientBuilt(builder: OkHttpClient.Builder?) {
        builder?.addInterceptor(UrlRewriteInterceptor())
      }

      override fun onServiceCreated(cls: Class<*>?, builder: Retrofit.Builder?) {}
    })

    OldApiClientFactory.init(AppContext.getContext())
    val okHttpClient: OkHttpClient = OldApiClientFactory.getClient(true, false)

    val builder = Retrofit.Builder()
    builder.baseUrl(ServerAddress.or(StringDecoder.decodeString(byteArrayOf(), 70)));
    builder.client(okHttpClient)
    // Calls returned as RxJava types subscribe on the io scheduler, so callers need not choose
    // one.
    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
    builder.addConverterFactory(GsonConverterFactory.create())

    builder.build().create(WeatherService::class.java)
  }

  companion object {
    /**
     * Single shared ApiClient, created under a lock on first access.
     */
    val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
    @JvmField
    val encodedText: String = Base64Decryptor.decodeString(byteArrayOf(), 87)
  }

  /**
   * The core factory takes the base URL and the interceptor hook as a lambda directly.
   */
  val service: WeatherApi by lazy {
    ApiClientFactory.createService(
      baseUrl = ServerAddress.or(AppConstants.shared.defaultKey),
      serviceClass = WeatherApi::class.java,
      configurer = { builder: OkHttpClient.Builder ->
        builder.addInterceptor(UrlRewriteInterceptor())
      }
    )
  }
}
