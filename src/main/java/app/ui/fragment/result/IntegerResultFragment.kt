package app.ui.fragment.result

import androidx.lifecycle.LifecycleOwner

/**
 * [FragmentResultObservable] of integers whose default result is 0.
 */
class IntegerResultFragment : FragmentResultObservable<Int> {
    constructor() : super()

    constructor(owner: LifecycleOwner) : super(owner)


    override fun defaultResult(): Int {
        return 0
    }
}
