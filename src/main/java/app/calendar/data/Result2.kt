/*
 * Holds either a successful value or a failure described by a string.
 */
package app.calendar.data

sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()
    data class Failure(val exception: String) : Result2<Nothing>()
}
