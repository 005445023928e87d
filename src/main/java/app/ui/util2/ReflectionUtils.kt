/*
 * Reads a declared field or calls a declared static method by name after forcing access. Any
 * exception becomes null, so a missing member or wrong arguments look the same as a real null
 * result.
 */
package app.ui.util2

/**
 * 反射工具类
 */
object ReflectionUtils {
    @Suppress("UNCHECKED_CAST")
    fun <T> getField(obj: Any?, cls: Class<*>, name: String): T? {
        return try {
            // getDeclaredField searches only cls itself, not its superclasses, and obj may be null
            // for a static field.
            cls.getDeclaredField(name).run {
                isAccessible = true
                get(obj)
            } as T?
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> callStaticMethod(
        cls: Class<*>,
        name: String,
        params: Array<Class<*>?>,
        vararg values: Any?
    ): T? {
        return try {
            cls.getDeclaredMethod(
                name,
                *params
            ).run {
                isAccessible = true
                // The null receiver means only static methods succeed; for an instance method the
                // call fails and null is returned.
                invoke(
                    null,
                    *values
                )
            } as T?
        } catch (e: Exception) {
            null
        }
    }
}
