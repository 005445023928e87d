/*
 * A Bindable2 service for DRouter whose AdManager instance is fetched only on first access.
 */
package app.init.holder

import app.databinding.mapper.contract.bindable.Bindable2

@com.didi.drouter.annotation.Service(
    function = [Bindable2::class],
    cache = 2
)
class LazyServiceHolder : Bindable2 {

    private val lazyService by lazy {
        ads.manager.core.AdManager.getInstance()
    }
}
