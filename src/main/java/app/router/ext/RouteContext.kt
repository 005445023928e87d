/*
 * Wraps a Context so callers can build a routing postcard for a path, adjust it in a receiver
 * lambda, and then navigate.
 */
package app.router.ext

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.alibaba.android.arouter.facade.Postcard

class RouteContext(context: Context) : ContextWrapper(context) {
    @PublishedApi @get:JvmName("routerInstance") internal val router: Router = Router.getInstance()
    fun getRouter(): Router = router
    fun navigate(path: String, configure: Postcard.() -> Unit): Any? {
        val postcard: Postcard = getRouter().build(path)
        postcard.configure()
        // Navigation is started from the wrapped base context, not from this wrapper.
        return postcard.navigation(baseContext)
    }
}
