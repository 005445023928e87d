package app.weather.fragment.provider

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/** The content SDK's service, found by its route: set up with the tab's SDK ids, it makes the host of a content tab's page. */
interface FragmentProvider {
    fun navigate(application: Application, code: String, appKey: String, appId: String, debug: Boolean)

    fun createHost(listMsg: String, slotOne: String, slotTwo: String, videoBack: String, videoBase: String, related: String): Host

    /** The page as the tab shows it. */
    fun wrapFragment(fragment: Fragment): Fragment

    /** Makes the page once bound to its owner's lifecycle. */
    interface Host {
        fun bind(owner: LifecycleOwner)

        fun getFragmentObservable(): Observable<Fragment>
    }
}
