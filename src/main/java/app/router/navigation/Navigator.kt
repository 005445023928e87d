/*
 * Opens pages through the ARouter launcher, with every route path and extra key produced by
 * StringDecoder or Base64Decryptor calls. navigateToDialog passes RouteParams fields as string
 * extras and returns the built result. navigateToFragment and navigate instead put the whole
 * RouteParams into PreferenceStore under a key and then navigate with no extras. navigate also
 * logs the title. RouteParams copies its fields onto several screen state types.
 */
package app.router.navigation

import android.content.Context
import com.weather.bkp.HomeActivity
import com.qds.h.StringDecoder
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.log2.Log2 as Logger
import app.router.ext.RouteContext
import app.ui.base2.BaseFragment
import app.ui.fragment.result.BaseDialogFragment
import com.alibaba.android.arouter.launcher.ARouter as Router
import kotlin.jvm.JvmStatic

object Navigator {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 130)
    @JvmField
    val PAGE_TAG = Base64Decryptor.decrypt(byteArrayOf(), 65)

    @JvmStatic
    fun navigateToDialog(context: Context?, params: RouteParams): BaseDialogFragment? {
        val router = Router.getInstance()
        // The safe cast returns null, rather than throwing, when navigation yields anything other
        // than a BaseDialogFragment.
        return router.build(Base64Decryptor.decrypt(byteArrayOf(), 39))
            .withString(StringDecoder.decode(byteArrayOf(), 240), params.title)
            .withString(StringDecoder.decode(byteArrayOf(), 190), params.subtitle)
            .apply {
                // Title and subtitle are always sent, even when empty; description is added only
                // when non-empty.
                if (params.description.isNotEmpty()) {
                    withString(Base64Decryptor.decrypt(byteArrayOf(), 16), params.description)
                }
            }
            .navigation() as? BaseDialogFragment
    }

    @JvmStatic
    fun navigateToFragment(context: Context?, params: RouteParams): BaseFragment {
        val store = PreferenceStore.getInstance()
        // The store write comes before navigation() runs.
        store.put(StringDecoder.decode(byteArrayOf(), 128), params)
        
        // This hard cast throws if navigation returns null or another type, unlike the safe cast
        // in navigateToDialog.
        return Router.getInstance().build(Base64Decryptor.decrypt(byteArrayOf(), 125))
            .navigation() as BaseFragment
    }

    @JvmStatic
    fun navigate(context: Context?, params: RouteParams) {
        val store = PreferenceStore.getInstance()
        store.put(Base64Decryptor.decrypt(byteArrayOf(), 4), params)
        
        Logger.log(
            Base64Decryptor.decrypt(byteArrayOf(), 177),
            Base64Decryptor.decrypt(byteArrayOf(), 186) + params.title
        )

        // With a context, a RouteContext wrapper supplies the router and the baseContext to
        // navigate from. With null, the global Router navigates without a context. The two
        // branches use different route keys.
        if (context != null) {
            val container = RouteContext(context)
            container.router.build(Base64Decryptor.decrypt(byteArrayOf(), 165))
                .navigation(container.baseContext)
        } else {
            Router.getInstance().build(Base64Decryptor.decrypt(byteArrayOf(), 160)).navigation()
        }
    }

    /**
     * Only title is required; the other fields default to empty strings or false.
     */
    data class RouteParams(
        var title: String,
        var subtitle: String = "",
        var extra: String = "",
        var description: String = "",
        var enabled: Boolean = false
    ) {
        // Copies every route field onto the given target.
        fun attach(target: HomeActivity) {
            // title goes into dswrf and extra into route, not into fields with matching names.
            target.dswrf = title
            target.subtitle = subtitle
            target.description = description
            target.route = extra
            target.isReady = enabled
        }

        // The routed web page: the address, its title, the referrer and whether to load it at once.
        fun bind(target: WebPageFragment) {
            // description is not copied here.
            target.url = title
            target.pageTitle = subtitle
            target.referrer = extra
            target.shouldLoad = enabled
        }

        /**
         * Copies only the subtitle.
         */
        fun fillSubtitle(target: SubtitleState) {
            target.subtitle = subtitle
        }

        // Copies every route field except the subtitle onto the given target.
        fun fillDetail(target: DetailState) {
            target.title = title
            target.description = description
            target.extra = extra
            target.enabled = enabled
        }
    }
}
