/*
 * Builds OkHttp clients and Retrofit services, and rewrites JSON bodies whose payload arrives as
 * an encrypted field. Every client from buildClient shares one lazily created Dispatcher and gets
 * a 10 MB disk cache, a header interceptor, fixed timeouts and body-level logging; an optional
 * configurer adjusts the builder last. createService builds a new client on each call, while
 * createCachedService reuses clients from a synchronized map keyed by the redirect and
 * cache-control flags. createRetrofit adds RxJava, coroutine, Gson and scalar support on top of
 * whichever client it is given.
 */
package app.core.net

import android.os.Build

import androidx.collection.ArrayMap

import com.qds.h.StringDecoder

import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as AdController
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit as ApiRetrofit
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory

import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor

import app.strings.codec.base64.Base64Decryptor

import app.databinding4.AppStateHolder
import app.common.util.AesCrypto
import app.common.util.AppContext
import app.common.util.NetworkUtils
import app.common.util.StoredValue
import app.state.BooleanConsumer
import retrofit2.converter.scalars.ScalarsConverterFactory as ResponseConverterFactory

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ApiClientFactory {
    /**
     * Used as both the AES key and the IV in decodeResponseField.
     */
    private val cipherKey: String = Base64Decryptor.decrypt(byteArrayOf(), 233)
    /**
     * One Dispatcher for all clients, so its concurrency limits apply to all of this factory's
     * traffic together.
     */
    private val dispatcherLazy: Lazy<Dispatcher> = lazy { Dispatcher() }
    private val clientCache = ArrayMap<String, OkHttpClient>()

    fun buildClient(configurer: BooleanConsumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder().apply { dispatcher(this@ApiClientFactory.dispatcher()) }

        // When the flag is off, connections skip proxies. Otherwise OkHttp's default proxy
        // selection stays in place.
        if (!AppStateHolder.getInstance().enabled) {
            builder.proxySelector(NoProxySelector())
        }

        val cacheFile = File(AppContext.getContext().cacheDir, Base64Decryptor.decrypt(byteArrayOf(), 228))
        // 10485760 bytes is 10 × 1024 × 1024, which is 10 MiB.
        builder.cache(Cache(cacheFile, 10485760L))

        // The value is a decoded prefix followed by the SDK level and a semicolon, for example the
        // prefix plus "33;". It is computed once per client.
        builder.addInterceptor(
            HeaderInterceptor(
                "${Base64Decryptor.decrypt(byteArrayOf(), 10)}${Build.VERSION.SDK_INT};"
            )
        )

        // Connecting must finish within 10 seconds, while reads and writes may each take up to 5
        // minutes.
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(300L, TimeUnit.SECONDS)
        builder.readTimeout(300L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // Added after the header interceptor, so the logged request already carries that header.
        // BODY level logs full request and response bodies.
        val logging = LoggingInterceptor(HttpLogger())
        logging.level = LoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)

        // Runs last, so the configurer can override any setting above and append interceptors
        // after logging.
        configurer?.accept(builder)
        return builder.build()
    }

    fun createRetrofit(baseUrl: String, client: OkHttpClient): ApiRetrofit {
        val builder = ApiRetrofit.Builder()
        builder.client(client)
        builder.baseUrl(baseUrl)
        // With the io scheduler, RxJava calls subscribe on a background thread unless the caller
        // chooses otherwise.
        builder.callAdapterFactories().add(AdController.createWithScheduler(Schedulers.io()))
        // the news API's calls answer as Deferred
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        // Converters are tried in the order they are registered.
        builder.converterFactories().add(JsonConverterFactory.create())
        builder.addConverterFactory(ResponseConverterFactory.create())
        return builder.build()
    }

    private fun dispatcher(): Dispatcher = dispatcherLazy.value

    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        configurer: BooleanConsumer<OkHttpClient.Builder>? = null
    ): T {
        // Each call builds a new client with its own connection pool, but it still shares the
        // dispatcher.
        return createRetrofit(baseUrl, buildClient(configurer)).create(serviceClass)
    }

    fun <T> createCachedService(
        baseUrl: String,
        serviceClass: Class<T>,
        followRedirects: Boolean = false,
        cacheControl: Boolean = false
    ): T {
        return createRetrofit(baseUrl, getCachedClient(followRedirects, cacheControl)).create(serviceClass)
    }

    @Synchronized
    fun getCachedClient(followRedirects: Boolean = false, cacheControl: Boolean = false): OkHttpClient {
        val key = cacheKey(followRedirects, cacheControl)
        // getOrPut builds a client only the first time a key is seen. Both getCachedClient() and
        // getCachedClient(false, false) map to "false:false" and return the same instance.
        return clientCache.getOrPut(key) { buildClient(ClientConfigurer(followRedirects, cacheControl)) }
    }

    private fun cacheKey(followRedirects: Boolean, cacheControl: Boolean): String = "$followRedirects:$cacheControl"

    /** Decrypts the encrypted field of a JSON body and stores the parsed result in the body. */
    @Throws(JSONException::class)
    fun decodeResponseField(body: String): String {
        // An empty body is returned unchanged. A non-empty body that is not a JSON object makes
        // JSONObject throw JSONException to the caller.
        if (body.isEmpty()) return body

        val root = JSONObject(body)
        if (!root.has(Base64Decryptor.decrypt(byteArrayOf(), 213))) return body

        // getString throws JSONException when this field is absent.
        val encrypted = root.getString(StringDecoder.decodeString(byteArrayOf(), 173))
        if (encrypted.isEmpty()) return body

        val decryptedJson = AesCrypto.decryptBase64(encrypted, cipherKey, cipherKey)
        // The case-sensitive prefix check decides whether the plaintext is parsed as an array or
        // an object, and which key receives it. Invalid plaintext throws JSONException.
        val isArray = decryptedJson.startsWith(StringDecoder.decodeString(byteArrayOf(), 26), false)
        val key = if (isArray) {
            Base64Decryptor.decrypt(byteArrayOf(53, 73, 88, 122, 110, 119, 61, 61, 10), 60)
        } else {
            Base64Decryptor.decrypt(byteArrayOf(49, 76, 88, 68, 114, 119, 61, 61, 10), 198)
        }

        // put replaces any value already stored under the key. The root is then serialized again,
        // so the original formatting is not kept.
        root.put(key, if (isArray) JSONArray(decryptedJson) else JSONObject(decryptedJson))
        return root.toString()
    }

    class ClientConfigurer(private val allowRedirects: Boolean, private val cacheControl: Boolean) :
        BooleanConsumer<OkHttpClient.Builder> {
        override fun accept(builder: OkHttpClient.Builder) {
            // getCachedClient passes followRedirects here, so cached clients by default follow
            // neither HTTP nor HTTPS redirects.
            if (!allowRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (cacheControl) builder.addInterceptor(CacheControlInterceptor())
        }
    }

    class HttpLogger : LoggingInterceptor.Logger {
        override fun log(message: String) {
            // Each log line goes to StoredValue.debug under one fixed tag.
            StoredValue.debug(Base64Decryptor.decrypt(byteArrayOf(), 149), message)
        }
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            return chain.proceed(
                if (headerValue.isNotEmpty()) {
                    request.newBuilder()
                        .header(StringDecoder.decodeString(byteArrayOf(), 43), headerValue)
                        .method(request.method, request.body)
                        .build()
                } else request
            )
        }
    }

    /** Rewrites the response caching headers while the network is unavailable. */
    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The request proceeds first. If proceed throws, the exception propagates and no
            // rewrite happens.
            val response = chain.proceed(chain.request())
            if (!NetworkUtils.isNetworkAvailable()) {
                // 28 days × 86400 seconds gives 2419200, which is appended to the decoded prefix.
                val maxAge = TimeUnit.DAYS.toSeconds(28)
                return response.newBuilder()
                    .removeHeader(Base64Decryptor.decrypt(byteArrayOf(), 216))
                    .header(
                        Base64Decryptor.decrypt(byteArrayOf(), 95),
                        "${Base64Decryptor.decrypt(byteArrayOf(), 254)}$maxAge"
                    )
                    .build()
            }
            return response
        }
    }

    /** Connects directly, bypassing any configured proxy. */
    class NoProxySelector : ProxySelector() {
        /**
         * Every URI gets a one-element list holding NO_PROXY. connectFailed ignores failures
         * because there is no proxy to fall back from.
         */
        override fun select(uri: URI): MutableList<Proxy> = arrayListOf(*arrayOf<Proxy>(Proxy.NO_PROXY))
        override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
    }
}
