package app.router.navigation

import com.alibaba.android.arouter.facade.template.IProvider

/** The service a routed web page asks for the observer of its page loads (WebPageFragment). */
interface AdThreadRunner : IProvider {
    fun createObserver(title: String): ModelObserver?
}
