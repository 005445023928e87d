/*
 * Loads a Fragment for a tab as an RxJava Observable, choosing how to build it from an ad config.
 * loadFragment first rejects an unaccepted tab type and three global Flags states, then prefers
 * the config in RemoteConfig.snapshot. With that config it sends SDK type C through
 * NavigationFragmentSource and other types to createFragment. Failing that, it builds a fresh
 * AdConfig from the request itself. createFragment passes the config, along with the constructor's
 * primary, reuse and animated values, to FragmentFactoryRegistry.factory, and these checked
 * failures come back as Observable.error rather than thrown exceptions.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import ad.config.model.AdController as AdConfig
import ad.config.model.NoticeDisplay
import ad.config.model.SdkConfig
import app.config.remote.RemoteConfig
import app.data.binding.ExternalFlagManager
import app.data.binding.Flags
import app.base.common.config.constants.AppConstants.KeyTable
import app.log2.Log2
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import app.weather.fragment.provider.FragmentProvider
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * mapResult decides whether the navigation path wraps each fragment, primary picks factory slot 0
 * or 1, and reuse and animated are carried into FragmentArgs.
 */
class FragmentLoader(
    private val request: SdkConfig.TabConfig?,
    val lifecycleOwner: LifecycleOwner,
    val mapResult: Boolean,
    val primary: Boolean,
    val reuse: Boolean = false,
    val animated: Boolean = false,
) {
    fun loadFragment(): Observable<Fragment> {
        val request = request
        // A null request or a null or empty type passes this check; only a non-empty type that
        // differs from the single accepted value fails.
        if (request != null && !request.type.isNullOrEmpty() && request.type != Base64Decryptor.decrypt(byteArrayOf(), 240)) {
            Log2.fatal(Base64Decryptor.decrypt(byteArrayOf(), 4) + request.type + "]")
            return Observable.error(IllegalStateException(KeyTable.errorMessage()))
        }

        // These checks run in order, and the first that matches writes one Flags field, logs and
        // ends the load, so later checks are never reached.
        if (Flags.isEnabledFor(AppProvider.application)) {
            Flags.retryCount = 13
            Log2.fatal(StringDecoder.decode(byteArrayOf(), 16) + KeyTable.enabledMessage())
            return Observable.error(IllegalStateException(KeyTable.errorMessage()))
        }
        if (Flags.isTestMode) {
            Flags.sampleRate = 13
            Log2.fatal(Base64Decryptor.decrypt(byteArrayOf(), 78) + KeyTable.testModeMessage())
            return Observable.error(IllegalStateException(KeyTable.errorMessage()))
        }

        if (Flags.isDebugMode) {
            Flags.timeout = 13
            Log2.fatal(StringDecoder.decode(byteArrayOf(), 242) + KeyTable.debugMessage())
            return Observable.error(IllegalStateException(KeyTable.errorMessage()))
        }

        // The cached config is used only when its SDK type is non-empty; otherwise control falls
        // through to the locally built config.
        val appConfig = findCachedRoute()
        if (appConfig != null && !appConfig.getSdkType().isNullOrEmpty()) {
            return when {
                appConfig.isSdkTypeC() -> {
                    val source = NoticeDisplay(appConfig)
                    NavigationFragmentSource(lifecycleOwner, source, mapResult).observeFragment()
                }
                // The B branch and the else branch make the same call, so only type C takes a
                // different path.
                appConfig.isSdkTypeB() -> {
                    createFragment(appConfig, mapResult)
                }
                else -> {
                    createFragment(appConfig, mapResult)
                }
            }
        }

        // No usable cached config: build one locally from the tab request
        val tabConfig = request
        // A null request fails the first test here, so without a cached config it ends in the
        // error below.
        if (!tabConfig?.sdkType.isNullOrEmpty() || tabConfig?.type == Base64Decryptor.decrypt(byteArrayOf(), 26)) {
            Log2.info(Base64Decryptor.decrypt(byteArrayOf(), 128))
            val initials = AdConfig().apply {
                setSdkType(StringDecoder.decode(byteArrayOf(), 4))
            }
            return createFragment(initials, mapResult)
        }

        // The message includes the cached SDK type, which prints as null when no cached config
        // exists.
        return Observable.error(IllegalStateException("${StringDecoder.decode(byteArrayOf(), 83)}${appConfig?.getSdkType()}]"))
    }
    fun findCachedRoute(): AdConfig? {
        // The snapshot is read again on each call, and the result is null when there is no
        // snapshot.
        val snapshot = RemoteConfig.snapshot
        return snapshot?.baiduConfig
    }
    class NavigationFragmentSource(
        val owner: LifecycleOwner,
        private val source: NoticeDisplay,
        private val mapResult: Boolean
    ) {

        fun observeFragment(): Observable<Fragment> {
            Log2.forTag(StringDecoder.decode(byteArrayOf(), 78)).debug(StringDecoder.decode(byteArrayOf(), 247) + source)
            val navigation = Router.getInstance()
                .build(Base64Decryptor.decrypt(byteArrayOf(), 142))
                .navigation()
            // When the router result is not a FragmentProvider, an error is returned before
            // navigate is called.
            val provider = navigation as? FragmentProvider
                ?: return Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 79)))
            provider.navigate(
                AppProvider.application,
                source.icon2Value,
                source.finishMsgValue,
                source.text2Value,
                ExternalFlagManager.isFlagEnabled()
            )

            val host = provider.createHost(
                source.btnTextValue,
                source.text1Value,
                source.msgTypeValue,
                source.loadingMsgValue,
                source.icon1Value,
                source.perValue
            )
            // The host is bound to the owner before its fragment observable is requested.
            host.bind(owner)

            val observable = host.getFragmentObservable()
            // When mapResult is true, each emitted fragment is passed through
            // provider.wrapFragment; otherwise the host's fragments are emitted as they are.
            return if (mapResult) {
                observable.map { raw ->
                    provider.wrapFragment(raw)
                }
            } else {
                observable
            }
        }
    }

    private fun createFragment(
        config: AdConfig,
        enableTracking: Boolean
    ): Observable<Fragment> {
        // Any exception from the factory becomes null, so it yields the same error as a missing
        // factory or a null result.
        val result = try {
            // primary true selects slot 0 and false selects slot 1, and animated is stored in
            // FragmentArgs.handled.
            FragmentFactoryRegistry.factory?.apply(
                if (primary) 0 else 1,
                FragmentFactoryRegistry.FragmentArgs(config, enableTracking, reuse)
                    .apply { this.handled = animated })
        } catch (e: Exception) {
            null
        }
        return if (result != null) {
            Observable.just(result)
        } else {
            Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 148) + primary))
        }
    }
}
