package app.permission.flow

import androidx.fragment.app.FragmentActivity
import app.state.BooleanConsumer

/**
 * Handles a permission result code. Accepts the result directly for -1, otherwise hands the request over to PermissionHelper.
 */
class IntResultHandler(
    private val consumer: BooleanConsumer<Boolean>,
    private val activity: FragmentActivity
) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        onResult(p1)
    }

    fun onResult(integer: Int?) {
        if (integer != null && integer == -1) {
            consumer.accept(true)
        } else {
            PermissionHelper.proxyRequest(
                PermissionHelper,
                activity,
                consumer
            )
        }
    }
}
