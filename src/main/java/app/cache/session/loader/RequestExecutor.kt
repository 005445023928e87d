package app.cache.session.loader

import app.common.util.GsonUtils
import app.net.api.ParamSigner
import app.network.model.ApiResponse
import com.qds.h.StringDecoder

internal class RequestExecutor(private val data: List<Any?>, private val accountSyncTask: AccountSyncTask) {
    /** Sends [data] as a signed parameter and returns the response, or an error response on failure. */
    suspend fun execute(): ApiResponse<Any> {
        val p = ParamSigner.buildFullParams()
        val key = StringDecoder.decode(byteArrayOf(), 220)
        p.add(key to (GsonUtils.toJson2(data) ?: ""))
        val enc = ParamSigner.signPayload(p)
        return try {
            accountSyncTask.getApi().fetchAsync(enc).await()
        } catch (ex: Exception) {
            ApiResponse.error(ex.message.toString())
        }
    }
}
