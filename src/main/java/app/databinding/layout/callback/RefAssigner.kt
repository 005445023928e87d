package app.databinding.layout.callback

import app.activityresult.FragmentRequestBuilder
import app.activityresult.ResultListener
import kotlin.jvm.internal.Ref

/** Stores the builder's fragment in the captured reference. */
internal class RefAssigner(
    private val target: Ref.ObjectRef<Any?>,
) : ResultListener {
    override fun accept(builder: FragmentRequestBuilder) {
        target.element = builder.fragment
    }
}
