/*
 * Zero-argument function object that builds a new ApiRepository on every call.
 */
package app.flow.errors

object InstanceFactory : () -> ApiRepository {
    override operator fun invoke(): ApiRepository = ApiRepository()
}
