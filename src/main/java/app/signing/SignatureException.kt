/*
 * Unchecked exception whose message defaults to empty and cause to null.
 */
package app.signing

class SignatureException(message: String? = "", cause: Throwable? = null) : RuntimeException(message, cause)
