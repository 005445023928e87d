package app.permission.flow

import app.state.BooleanConsumer

/**
 * Converts a permission result code into a boolean result: true only for -1.
 */
class IntResultToBoolean(private val consumer: BooleanConsumer<Boolean>) :
    Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        onResult(p1)
    }

    fun onResult(integer: Int?) {
        consumer.accept(integer != null && integer == -1)
    }
}
