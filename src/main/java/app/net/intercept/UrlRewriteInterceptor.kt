/*
 * Rewrites outgoing OkHttp requests whose joined path segments exactly match an entry in the
 * shared whitelist. For a matching request, one method string sends it to rewriteRequest and
 * another leaves it unchanged. rewriteRequest picks a branch by scheme plus host: it either folds
 * the query into one signed parameter or appends one fixed parameter.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.net.intercept

import app.config3.AppConstants
import app.config3.Whitelist
import app.data.binding.SdkManager
import app.log2.Log2
import app.net.api.ParamSigner
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * URL重写拦截器
 */
class UrlRewriteInterceptor : Interceptor {

    /**
     * Requests with non-matching paths, or with a method equal to neither decoded string, reach
     * chain.proceed unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (isAllowedPath(request)) {
            Log2.alert(StringDecoder.decodeString(byteArrayOf(),33) + request.url().url())
            //重写request
            if (request.method() == Base64Decryptor.decodeString(byteArrayOf(),119)) {
                request = rewriteRequest(request)
            } else if (request.method() == StringDecoder.decodeString(byteArrayOf(),146)) {
                request = passThrough(request)
            }
        }
        return chain.proceed(request)
    }

    /**
     * addQueryParameter appends, so an existing parameter with the same name stays next to the new
     * one.
     */
    private fun addAuthParam(request: Request): Request {
        val urlBuild = request.url().newBuilder()
        urlBuild.addQueryParameter(Base64Decryptor.decodeString(byteArrayOf(),178), StringDecoder.decodeString(byteArrayOf(),241))
        return request.newBuilder().url(urlBuild.build()).build()
    }

    private fun passThrough(request: Request): Request {
        return request
    }

    /**
     * Scheme, a decoded separator and host are compared with AppConstants.shared.defaultKey and
     * then two decoded values, in that order. The first match decides, and the first two both lead
     * to encodeQueryParams.
     */
    private fun rewriteRequest(request: Request): Request {
        val protocolAndHos = request.url().scheme() + Base64Decryptor.decodeString(byteArrayOf(),79) + request.url().host()
        if (protocolAndHos == AppConstants.shared.defaultKey) {
            return encodeQueryParams(request)
        }
        if (protocolAndHos == StringDecoder.decodeString(byteArrayOf(),26)) {
            return encodeQueryParams(request)
        }
        if (protocolAndHos == Base64Decryptor.decodeString(byteArrayOf(),106)) {
            return addAuthParam(request)
        }
        return request
    }

    private fun hasPrefixedHost(request: Request): Boolean {
        return request.url().host().startsWith(Base64Decryptor.decodeString(byteArrayOf(),232), false)
    }

    /**
     * The scan uses exact, case-sensitive equality and returns on the first hit, logging either
     * outcome. An empty whitelist rejects every path.
     */
    private fun isInWhitelist(path:String):Boolean{
        for (value in Whitelist.allowedPaths) {
            if (value == path) {
                Log2.alert(StringDecoder.decodeString(byteArrayOf(),24)+path)
                return true
            }
        }
        Log2.alert(Base64Decryptor.decodeString(byteArrayOf(),84)+path)
        return false
    }

    /**
     * The separator goes between segments but not after the last, so segments [a, b] give a+sep+b.
     * A root path yields an empty string.
     */
    private fun isAllowedPath(request: Request):Boolean {
        val segList = request.url().pathSegments()
        val urlPath = StringBuilder()
        segList.forEachIndexed { index, segment ->
            if (index + 1 == segList.size) {
                urlPath.append(segment)
                return@forEachIndexed
            }
            urlPath.append(segment).append(Base64Decryptor.decodeString(byteArrayOf(),51))
        }
        //以下是白名单机制
        return if (isInWhitelist(urlPath.toString())) {
            true
        } else false
    }


    /**
     * Query parameters are appended after the defaults. Only the first value of a repeated name is
     * kept, names without a value are dropped, and every original parameter is removed. The signed
     * result becomes the only query parameter.
     */
    private fun encodeQueryParams(request: Request):Request{
        val params = buildDefaultParams()
        val queryList = request.url().queryParameterNames().iterator()
        val urlBuilder = request.url().newBuilder()
        while (queryList.hasNext()) {
            val pKey = queryList.next()
            val pValue = request.url().queryParameterValues(pKey)[0]
            if (pValue != null) {
                params.add(pKey to pValue)
            }
            urlBuilder.removeAllQueryParameters(pKey)
        }
        val encoded = ParamSigner.signPayload(params)
        urlBuilder.addQueryParameter(StringDecoder.decodeString(byteArrayOf(),237), encoded)
        Log2.alert(Base64Decryptor.decodeString(byteArrayOf(),64) + urlBuilder.build().url())
        return request.newBuilder().url(urlBuilder.build()).build()
    }

    /**
     * A fresh list is built on each call, with the current time in milliseconds as the last pair,
     * so the signed payload changes over time.
     */
    fun buildDefaultParams(): MutableList<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()
        params.add(Pair(Base64Decryptor.decodeString(byteArrayOf(),139), SdkManager.getAppIdString()))
        params.add(
            Pair(
                StringDecoder.decodeString(byteArrayOf(),7),
                SdkManager.getUserAgent())
        )
        params.add(Pair(StringDecoder.decodeString(byteArrayOf(),57), SdkManager.getChannelName()))
        params.add(
            Pair(
                StringDecoder.decodeString(byteArrayOf(),37),
                StringDecoder.decodeString(byteArrayOf(),34))
        )
        params.add(Pair(StringDecoder.decodeString(byteArrayOf(),160), SdkManager.getDeviceId()))
        params.add(Pair(Base64Decryptor.decodeString(byteArrayOf(),39), SdkManager.getOaid()))
        params.add(Pair(StringDecoder.decodeString(byteArrayOf(),127), SdkManager.getPrivateKey()))
        params.add(Pair(StringDecoder.decodeString(byteArrayOf(),118), System.currentTimeMillis().toString()))
        return params
    }
}
