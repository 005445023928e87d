package app.router.web.page.module

import com.alibaba.android.arouter.facade.template.IProvider

/** The service a routed web page tells once the user has scrolled two thirds of a screen down (WebPageFragment). */
interface ModuleInitializer : IProvider {
    fun reportScroll(url: String)
}
