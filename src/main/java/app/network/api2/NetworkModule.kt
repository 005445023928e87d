package app.network.api2

import app.binding.mapper.model.constants.Constants
import app.weather.common.base.lib.net.ApiClientFactory
import app.weather.data.source.network.service.WeatherClient
import io.reactivex.rxjava3.schedulers.Schedulers
import o0O0ooo0.o00o0Oo.o00o0Oo.o00o0Oo.o0O0ooo0_2
import ooOo00Oo.o00ooOOo.o00o0Oo.o00o0Oo
import retrofit2.Retrofit

/** 
 * Network module
 * Manages network objects
 */
object NetworkModule {
  private val client: WeatherClient by lazy {
    val okHttpClient = ApiClientFactory.getClient(true, false)

    val retrofit = Retrofit.Builder()
      .baseUrl(Constants.appKey)
      .addCallAdapterFactory(o0O0ooo0_2.oo0oOOO0(
        Schedulers.io()))
      .addConverterFactory(o00o0Oo.oo0oooO())
      .client(okHttpClient)
      .build()

    retrofit.create(WeatherClient::class.java)
  }

  val apiClient: WeatherClient
    get() = client
}
