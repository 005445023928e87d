/*
 * Router callback that stores the result's fragment in a shared reference for the caller to read
 * afterwards.
 */
package app.ui.util

import androidx.fragment.app.Fragment
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import kotlin.jvm.internal.Ref

internal class RefAssigner(
    val target: Ref.ObjectRef<Fragment?>
) : RouterCallback {

    override fun onResult(result: Result) {
        target.element = result.fragment
    }
}
