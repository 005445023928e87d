/*
 * Adds Kotlin helpers around the ARouter and PreferenceStore singletons. Each navigate function
 * first gets a Fragment, either by resolving a route path through the router or from a caller's
 * provider. It puts that Fragment into the store under a decoded key and only then navigates to
 * the named route, so the store holds the fragment before the target opens. The other helpers
 * build postcards, fetch fragments by path and read store values with a type check.
 */
package app.router.ext

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.taskqueue.coroutines.PreferenceStore as Store
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import com.alibaba.android.arouter.facade.Postcard
import com.qds.h.StringDecoder as StringCipher

/**
 * Router 扩展方法
 * Kotlin 扩展 API
 */

// ==================== 基础扩展 ====================

/**
 * 在 Store 上下文中执行操作
 */
inline fun useRouterContext(block: Store.() -> Unit) {
    Store.getInstance().block()
}

/**
 * 获取 Router 实例（简洁写法）
 */
fun routerInstance(): Router = Router.getInstance()

@Deprecated("使用[ArouterContext]来跳")
inline fun Router.navigateFragment(
    name: String,
    path: String
) {
    // If the path does not resolve to a Fragment, the function returns before caching or
    // navigating.
    val fragment = routerInstance().build(path).navigation() as? Fragment ?: return
    // 存入缓存
    Store.getInstance().put(StringCipher.decodeString(byteArrayOf(), 167), fragment)
    Router.getInstance().build(name).navigation()
}

/**
 * Postcard 扩展 - 配置 extras 参数
 */
inline fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard {
    // Changes the postcard's own extras bundle in place and returns the same postcard, so calls
    // can be chained.
    extras.block()
    return this
}

/**
 * 从缓存中读取指定类型的值，类型不符时返回 null
 */
inline fun <reified T> Store.fetchCached(key: Any): T? {
    // Reads from the singleton rather than the receiver; a value of the wrong type gives null
    // through the safe cast instead of throwing.
    return Store.getInstance().get(key) as? T
}

// ==================== ArouterContext 使用 ====================

/**
 * 创建 ArouterContext
 */
inline fun navigator(context: Context): RouteContext {
    return RouteContext(context)
}

/**
 * 使用 ArouterContext 缓存 Fragment 后跳转
 */
inline fun RouteContext.navigateFragment(
    name: String,
    fragmentPath: String
) {
    val fragment = routerInstance().build(fragmentPath).navigation() as? Fragment ?: return
    // 存入缓存
    Store.getInstance().put(Base64Decryptor.decodeString(byteArrayOf(), 174), fragment)
    // Unlike the Router variants, navigation here is started with the context's baseContext.
    this.router.build(name).navigation(this.baseContext)
}

/**
 * 在 Fragment 上下文中获取 ArouterContext
 */
fun Fragment.getNavigator(): RouteContext {
    return RouteContext(requireActivity())
}

/**
 * Router 扩展 - 快速获取 Fragment
 */
inline fun <reified F : Fragment> Router.getFragment(path: String): F? {
    return Router.getInstance().build(path).navigation() as? F
}

@Deprecated("使用[ArouterContext]来跳")
inline fun Router.navigateFragmentWith(
    name: String,
    crossinline provider: () -> Fragment
) {
    // The provider is called once, before anything is cached or navigated.
    val fragment = provider()
    // 存入缓存
    Store.getInstance().put(StringCipher.decodeString(byteArrayOf(), 199), fragment)
    Router.getInstance().build(name).navigation()
}

/**
 * 读取缓存值，命中时重新写入缓存
 */
@Suppress("UNCHECKED_CAST")
fun <T> Store.getOrPut(key: Any): T {
    val store = Store.getInstance()
    val value = store.get(key)
    if (value != null) {
        // A hit is written back under the same key; a miss writes nothing and returns null through
        // the unchecked cast.
        store.put(key, value)
    }
    return value as T
}

inline fun RouteContext.navigateFragmentWith(
    name: String,
    crossinline provider: () -> Fragment
) {
    val fragment = provider()
    // 存入缓存
    Store.getInstance().put(StringCipher.decodeString(byteArrayOf(), 110), fragment)
    this.router.build(name).navigation(this.baseContext)
}

/**
 * 带参数的路由构建（Kotlin 风格）
 */
inline fun <reified F : Fragment> Router.buildAndNavigate(
    path: String,
    block: Postcard.() -> Unit
): F? {
    return Router.getInstance().build(path).run {
        block()
        // The block configures the postcard before navigation runs; the result is null when it is
        // not an F.
        navigation() as? F
    }
}
