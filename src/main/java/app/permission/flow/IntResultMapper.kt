/*
 * Reports true to the consumer only for a code of -1; null or any other code reports false.
 */
package app.permission.flow

import app.state.BooleanConsumer

/**
 * Maps permission code into completion flag.
 */
class IntResultMapper(private val consumer: BooleanConsumer<Boolean>) :
    Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        onResult(p1)
    }

    fun onResult(result: Int?) {
        consumer.accept(result != null && result == -1)
    }
}
