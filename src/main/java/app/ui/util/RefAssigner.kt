package app.ui.util

import app.activityresult.FragmentRequestBuilder
import app.activityresult.ResultListener
import kotlin.jvm.internal.Ref

internal class RefAssigner(
    val target: Ref.ObjectRef<Any?>
) : ResultListener {

    override fun accept(fragment: FragmentRequestBuilder) {
        target.element = fragment.fragment
    }
}
