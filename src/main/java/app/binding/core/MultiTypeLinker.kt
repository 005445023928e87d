/*
 * Registers several event handlers for one data class. withMappers stores the handlers, and
 * register turns the caller's lambda into a resolver. registerDelegates then adds one registry
 * entry per handler, all sharing a single composite linker, so withMappers must be called first.
 */
package app.binding.core

import kotlin.reflect.KClass

class MultiTypeLinker<T>(
    @JvmField val adapter: AdapterRegistry, @JvmField val clazz: Class<T>
) : MapperRegistry<T>, RegistrationCallback<T> {
    @JvmField
    var delegates: Array<out EventHandler<T, *>>? = null

    override fun register(classLinker: (viewType: Int, data: T) -> KClass<out EventHandler<T, *>>) {
        val adapterLinker = ClassLinkerAdapter(classLinker)

        registerDelegates(FunctionClassResolver(adapterLinker))
    }


    /**
     * Returns this so that register can be chained directly.
     */
    override fun withMappers(binders: Array<BaseRecyclerAdapter<T, *>>): RegistrationCallback<T> {
        delegates = binders
        return this
    }

    fun registerDelegates(javaClassLinker: ClassResolver<T>) {
        val linker = CompositeLinker(javaClassLinker, delegates!!)

        for (delegate in delegates!!) {
            adapter.register(
                RegistrationEntry(clazz, delegate, linker)
            )
        }
    }
}
