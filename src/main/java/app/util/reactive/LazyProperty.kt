package app.util.reactive

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Computes the value with [initializer] on first read, falling back to [fallbackInitializer] if that yields null. */
open class LazyProperty<T>(private val fallbackInitializer: Callable<T>,
                           private val initializer: Callable<T>) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = initializer.call()
        }
        if (value == null) {
            value = fallbackInitializer.call()
        }
        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
