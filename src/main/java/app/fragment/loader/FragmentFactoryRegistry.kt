package app.fragment.loader

import ad.config.model.AdController as AdConfig
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Holds the shared factory that builds a [Fragment] from an index and its [FragmentArgs].
 */
object FragmentFactoryRegistry {
    var factory: BiFunction<Int, FragmentArgs, Fragment>? = null

    class FragmentArgs (val config: AdConfig, val cached: Boolean, val retained: Boolean = false) {
        var handled: Boolean = false
    }
}
