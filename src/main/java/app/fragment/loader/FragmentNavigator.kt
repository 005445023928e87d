/*
 * Builds an Observable that emits a Fragment for a tab config, or an error Observable.
 * observeFragment first checks the config's type and then three Flags conditions, in order; each
 * failing check logs and returns an error. It then resolves a VideoPlayerProvider through the
 * router and passes the config through the activity's obtainViewModelRef transformer. Finally it
 * builds a VideoPlayerHost and emits that host's fragment.
 */
package app.fragment.loader

import ad.config.model.SdkConfig
import androidx.fragment.app.Fragment
import app.base.common.config.constants.AppConstants.KeyTable as AppKey
import app.data.binding.Flags
import app.log2.Log2
import app.route.model.RouteTarget
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import app.ui.base2.BaseActivity
import app.video.provider.VideoPlayerHost
import app.video.provider.VideoPlayerProvider
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Resolves a tab config to a concrete [Fragment] through the routed [VideoPlayerProvider].
 */
class FragmentNavigator(
    private val routeProvider: BaseActivity,
    private val route: SdkConfig.TabConfig?,
) {
    fun observeFragment(): Observable<Fragment> {
        // A null route skips to the run block below, which logs and returns an error wrapping
        // NullPointerException.
        return route?.let {
            // Any type other than the decrypted value yields an IllegalStateException error before
            // any router lookup.
            if  (it.type != Base64Decryptor.decrypt(byteArrayOf(), 35)) {
                Log2.fatal(StringDecoder.decode(byteArrayOf(), 145) + it.type + "]")
                return Observable.error(IllegalStateException(AppKey.errorMessage()))
            }

            // The first true check wins and sets one Flags field to 4 before failing, so that side
            // effect happens even though no fragment is built.
            if (Flags.isEnabledFor (AppProvider.instance.application)) {
                Flags.retryCount = 4
                Log2.fatal(StringDecoder.decode(byteArrayOf(), 95) + AppKey.enabledMessage())
                return Observable.error(IllegalStateException (AppKey.errorMessage()))
            }
            if (Flags.isTestMode) {
                Flags.sampleRate = 4

                Log2.fatal(StringDecoder.decode(byteArrayOf(), 46) + AppKey.testModeMessage())
                return Observable.error(IllegalStateException (AppKey.errorMessage()))
            }
            if (Flags.isDebugMode) {
                Flags.timeout = 4
                Log2.fatal(Base64Decryptor.decrypt(byteArrayOf(), 194) + AppKey.debugMessage())
                return Observable.error(IllegalStateException (AppKey.errorMessage()))
            }

            val router = Router.getInstance()
            // The safe cast means a null or differently typed navigation result returns an error
            // Observable instead of throwing.
            val fragmentProvider = router.build(StringDecoder.decode(byteArrayOf(), 125)).navigation()
                    as? VideoPlayerProvider ?:
                return Observable.error(IllegalStateException(Base64Decryptor.decrypt(byteArrayOf(), 9)))
            // The provider is resolved when observeFragment is called, but the host is created
            // only on subscription, inside map.
            return Observable.just(it)
                .compose(routeProvider.obtainViewModelRef())
                .map { config -> createHost(fragmentProvider, this@FragmentNavigator, config) }
                .map { host -> extractFragment(host) }
        } ?: run {
            Log2.fatal(StringDecoder.decode(byteArrayOf(), 120))
            return Observable.error(NullPointerException(AppKey.errorMessage()))
        }
    }

    companion object {
        /**
         * Any Throwable from createPlayer is rethrown as a RuntimeException that keeps the cause;
         * inside map, subscribers receive it through onError.
         */
        private fun createHost (fragmentProvider: VideoPlayerProvider, navigator: FragmentNavigator, activity: SdkConfig.TabConfig): VideoPlayerHost = try {
            fragmentProvider.createPlayer (navigator.routeProvider, RouteTarget(activity.sdkAppid, activity.sdkCode, activity.promoteId))
        } catch (t: Throwable) {
            throw RuntimeException (StringDecoder.decode(byteArrayOf(), 182), t)
        }

        private fun extractFragment(tab: VideoPlayerHost): Fragment = tab.fragment
    }
}
