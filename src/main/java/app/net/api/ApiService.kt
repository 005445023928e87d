package app.net.api

import app.network.model.ApiResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The app server's API that the config loader's signed requests go to (RequestExecutor). */
interface ApiService {
    /** Sends the signed parameter; the server answers with its envelope. */
    @GET("config/sync")
    fun fetchAsync(@Query("p") payload: String): Deferred<ApiResponse<Any>>
}
