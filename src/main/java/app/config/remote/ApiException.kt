/*
 * Carries a numeric code and error text alongside the exception message.
 */
package app.config.remote

class ApiException(
    message: String?,
    private val code: Int,
    private val errorMessage: String
) : IllegalStateException(message) {

    fun getCode(): Int = code

    fun getErrorMessage(): String = errorMessage
}
