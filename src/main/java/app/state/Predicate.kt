package app.state

/** A filter the ad config keeps for its entries. */
interface Predicate<T, R> {
    fun apply(value: T): R
}
