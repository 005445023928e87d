/*
 * When the permission request fails, still reports the full permission count to the callback.
 */
package app.search.city.ui

import io.reactivex.rxjava3.functions.Consumer

class RequestErrorHandler(
    private val consumer: Consumer<Int>,
    private val permissions: Array<String>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        consumer.accept(permissions.size)
    }
}
