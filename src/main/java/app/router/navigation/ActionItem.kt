/*
 * Declares a router provider that prefetches a page URL and fetches page info asynchronously as
 * one Single result.
 */
package app.router.navigation

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface ActionItem : IProvider {

    fun prefetch(pageUrl:String)

    fun fetchPage(pageUrl: String): Single<PageInfo2>
    data class PageInfo2(
        val code: Int,
        val url: String
    ) {
        // True only when code equals 8; every other code gives false.
        val isSpecialCode: Boolean
            get() = code == 8
    }
}
