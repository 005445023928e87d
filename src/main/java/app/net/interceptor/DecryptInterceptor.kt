/*
 * Replaces each response body with its decoded text and keeps the original content type. When
 * decoding throws, the raw text is kept.
 */
package app.net.interceptor

import app.core.net.ApiClientFactory
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val body = response.body
        val contentType = body?.contentType()
        // string() consumes the body, so a new body must be built; a missing body becomes an empty
        // string.
        val bodyText = body?.string() ?: ""

        // 解密响应内容，失败时保留原文
        val decryptedStr = try {
            ApiClientFactory.decodeResponseField(bodyText)
        } catch (e: Exception) {
            e.printStackTrace()
            bodyText
        }

        val newBody = decryptedStr.toResponseBody(contentType)

        return response.newBuilder()
            .body(newBody)
            .build()
    }
}
