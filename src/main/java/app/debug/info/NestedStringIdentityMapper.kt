/*
 * Returns its string argument unchanged, serving as the path-joining transform.
 */
package app.debug.info

object NestedStringIdentityMapper : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return p1
    }
}
