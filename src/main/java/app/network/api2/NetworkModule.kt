/*
 * Holds one lazily built Retrofit client for the LaunchHost interface, aliased WeatherClient. It
 * uses the shared factory's OkHttp client, RxJava3 calls on the io scheduler and Gson conversion.
 */
package app.network.api2

import app.binding.mapper.model.constants.Constants
import app.network.ApiClientFactory
import app.network.ServerAddress
import app.common.util.AppContext
import app.binding.mapper.model.constants.LaunchHost as WeatherClient
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** 
 * Network module
 * Manages network objects
 */
object NetworkModule {
  /**
   * Unlike ApiClient.client, no configurer is registered here before init and getClient.
   */
  private val client: WeatherClient by lazy {
    ApiClientFactory.init(AppContext.getContext())
    val okHttpClient = ApiClientFactory.getClient(true, false)

    val retrofit = Retrofit.Builder()
      .baseUrl(ServerAddress.or(Constants.INSTANCE.appKey))
      .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(
        Schedulers.io()))
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build()

    retrofit.create(WeatherClient::class.java)
  }

  /**
   * Public read-only view; the first read triggers the lazy build above.
   */
  val apiClient: WeatherClient
    get() = client
}
