package app.attribution.api

import app.network.ApiClientFactory
import com.qds.h.StringDecoder as StringDecryptor
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import o0O0ooo0.o00o0Oo.o00o0Oo.o00o0Oo.o0O0ooo0_2
import ooOo00Oo.o00ooOOo.o00o0Oo.o00o0Oo
import ooOo00Oo.ooooO0O0

/**
 * 归因服务相关的Retrofit服务提供者
 */
object ServiceProvider2 {

    private val apiBase = StringDecoder.decodeString(byteArrayOf(), 183)

    /**
     * 获取归因服务的API接口实例
     */
    fun getService(): AttributionApi {
        return retrofit.oOoooO0O(AttributionApi::class.java)
    }

    /**
     * 获取Retrofit实例的懒加载属性
     */
    private val retrofit: ooooO0O0 by lazy { retrofit() }

    /**
     * 创建Retrofit实例的私有方法
     * @return 返回配置好的Retrofit实例
     */
    private fun retrofit(): ooooO0O0 {
        val client = ApiClientFactory.getClient(true, false)
        val builder = ooooO0O0.oOoooO0O()
        // 基础地址
        builder.oo0oooO(StringDecryptor.decrypt(byteArrayOf(), 129))
        builder.oooOOoo0(client)
        // 调用适配器工厂，在IO线程上执行
        builder.oooOOoo0.add(o0O0ooo0_2.oo0oOOO0(Schedulers.io()))
        // 转换器工厂
        builder.oo0oOOO0.add(o00o0Oo.oo0oooO())
        return builder.oo0oOOO0()
    }
}
