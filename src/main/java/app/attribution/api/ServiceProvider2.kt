/*
 * Lazily builds one shared Retrofit client for the attribution API and returns service proxies
 * from it. The first getService call runs retrofit(), which combines a client from
 * ApiClientFactory, a base address passed through ServerAddress.or, an RxJava3 adapter using the
 * IO scheduler, and Gson conversion.
 */
package app.attribution.api

import app.network.ApiClientFactory
import com.qds.h.StringDecoder as StringDecryptor
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.ServerAddress
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 归因服务相关的Retrofit服务提供者
 */
object ServiceProvider2 {

    private val apiBase = StringDecoder.decodeString(byteArrayOf(), 183)

    /**
     * 获取归因服务的API接口实例
     */
    fun getService(): AttributionApi {
        // Each call creates a new proxy, but the lazy delegate builds the Retrofit instance only
        // once and synchronizes that first build.
        return retrofit.create(AttributionApi::class.java)
    }

    /**
     * 获取Retrofit实例的懒加载属性
     */
    private val retrofit: Retrofit by lazy { retrofit() }

    /**
     * 创建Retrofit实例的私有方法
     * @return 返回配置好的Retrofit实例
     */
    private fun retrofit(): Retrofit {
        val client = ApiClientFactory.getClient(true, false)
        val builder = Retrofit.Builder()
        // 基础地址
        builder.baseUrl(ServerAddress.or(StringDecryptor.decrypt(byteArrayOf(), 129)))
        builder.client(client)
        // 调用适配器工厂，在IO线程上执行
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // 转换器工厂
        builder.addConverterFactory(GsonConverterFactory.create())
        return builder.build()
    }
}
