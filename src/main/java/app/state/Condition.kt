package app.state

/** A value worked out when it is asked for. */
interface Condition<T> {
    fun apply(): T
}
