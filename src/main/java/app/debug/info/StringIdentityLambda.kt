package app.debug.info

/**
 * Returns the given string unchanged, typed as a CharSequence.
 */
object StringIdentityLambda : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence = p1
}
